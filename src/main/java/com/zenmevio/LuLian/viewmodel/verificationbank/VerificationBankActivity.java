/*
 * Screen where the user enters a name and bank card number, picks a bank from a dialog, and
 * submits them for verification through the view model. One click listener branches on the view
 * id. The chosen bank id is kept in the view model, so the dialog can preselect it when reopened.
 * Messages posted to the view model's error LiveData are shown as error toasts.
 */
package com.zenmevio.LuLian.viewmodel.verificationbank;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityVerificationBankBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.SelectBankDialog;
import com.xuexiang.xutil.common.StringUtils;

/**
 * 描述:验证银行卡页
 */
public class VerificationBankActivity extends BaseVMActivity<ActivityVerificationBankBinding, VerificationBankViewModel> {

    /**
     * This one listener serves both the next button and the bank selector. Rapid repeat taps are
     * dropped by the double-click guard before either branch runs.
     */
    private final View.OnClickListener onClickListener = v -> {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.btNext) {
            // The card number is passed with any spaces the formatter inserted; the model strips
            // them before validating.
            String name = binding.etName.getText().toString();
            String cardCode = binding.etBankCode.getText().toString();
            vm.verificationBankCode(this, name, cardCode);
        } else if (i == R.id.tvSelectBank) {
            // Passing the stored id lets the dialog mark the bank picked earlier; 0 means none has
            // been chosen yet.
            showSelectBankDialog(vm.getBankId());
        }
    };

    @Override
    protected ActivityVerificationBankBinding inflateViewBinding() {
        return ActivityVerificationBankBinding.inflate(getLayoutInflater());
    }

    @Override
    protected VerificationBankViewModel createVM() {
        return new ViewModelProvider(this).get(VerificationBankViewModel.class);
    }

    @Override
    public void init() {
        initView();
        vm.error.observe(this, s -> ToastUtils.getInstance().showErrorToast(s));
    }

    public void initView() {
        binding.stTitle.setMainTitle("验证银行卡");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());
        // The name field is prefilled only when the current user already has a non-empty name;
        // otherwise it stays blank.
        if (!StringUtils.isEmpty(Current.getMyUser().getName())) {
            binding.etName.setText(Current.getMyUser().getName());
        }
        Utils.bankCardNumAddSpace(binding.etBankCode);
        binding.tvSelectBank.setOnClickListener(onClickListener);
        binding.btNext.setOnClickListener(onClickListener);
    }

    /**
     * 打开银行选择弹窗
     */
    private void showSelectBankDialog(int id) {
        SelectBankDialog dialog = new SelectBankDialog(this);
        dialog.onSetOnItemsClickListener(item -> {
            // Item ids arrive as strings and are parsed to int here. The parsed id becomes the
            // model's bankId used by the validation check.
            vm.setBankId(Integer.parseInt(item.getId()));
            binding.tvSelectBank.setText(item.getText());
        });
        dialog.show();
        // setSelect is called after show() and only for a positive id, so the first open shows no
        // selection.
        if (id > 0) {
            dialog.setSelect(id);
        }
    }
}
