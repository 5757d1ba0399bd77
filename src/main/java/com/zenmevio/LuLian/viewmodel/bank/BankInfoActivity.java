/*
 * Form for binding a new bank card from a cardholder name, opening branch, card number and issuer.
 * Card-number grouping and its preview come from BankViewModel.bankCardNumAddSpace, and the issuer
 * picked in SelectBankDialog is kept as an id in the view model. Submitting copies the fields into
 * the model and, once an issuer is chosen, starts validation; the model answers through error on
 * any rejection or validBankCode on success. On success the screen posts "addBank" on EventBus and
 * returns RESULT_OK, which makes BankActivity reload its list.
 */
package com.zenmevio.LuLian.viewmodel.bank;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityBankInfoBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.SelectBankDialog;
import com.xuexiang.xutil.common.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 银行卡
 */
public class BankInfoActivity extends BaseVMActivity<ActivityBankInfoBinding, BankViewModel> {


    @Override
    protected ActivityBankInfoBinding inflateViewBinding() {
        return ActivityBankInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BankViewModel createVM() {
        return new ViewModelProvider(this).get(BankViewModel.class);
    }

    @Override
    public void init() {
        initView();
        initObserve();
    }


    public void initView(){
        //标题栏
        binding.stTitle.setMainTitle("我的银行卡");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view->finish());

        //默认持卡人
        if (!StringUtils.isEmpty(Current.getMyUser().getName())){
            binding.tvCardholderName.setText(String.format("持卡人：%s", Current.getMyUser().getName()));
            binding.etCardholderName.setText(Current.getMyUser().getName());
        }
        // Installs the watcher that groups the card number in fours and mirrors it into
        // tvBankCode.
        vm.bankCardNumAddSpace(binding.etBankCode,binding.tvBankCode);

        binding.etCardholderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The preview follows every edit; clearing the field leaves "持卡人：" with nothing
                // after it.
                binding.tvCardholderName.setText(String.format("持卡人：%s", charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        binding.tvSelectIssuer.setOnClickListener(onClickListener);
        binding.btSubmit.setOnClickListener(onClickListener);
    }

    //观察者
    private void initObserve(){
        vm.error.observe(this,error->{
            loading.dismiss();
            // The model posts an empty string when it has already shown its own warning toast, so
            // in that case only the loading dialog is dismissed.
            if (!StringUtils.isEmpty(error))
                ToastUtils.getInstance().showErrorToast(error);//反馈错误
        });
        vm.validBankCode.observe(this,success->{
            loading.dismiss();
            ToastUtils.getInstance().showSuccessToast(success);
            // Besides the activity result, any EventBus subscriber listening for the "addBank"
            // string is told a card was added.
            EventBus.getDefault().post("addBank");
            Intent intent = new Intent();
            intent.putExtra("KEY","OK");
            // BankActivity reloads only for RESULT_OK on request code 0.
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    private void showSelectBankDialog()
    {
        SelectBankDialog selectBankDialog = new SelectBankDialog(this);
        selectBankDialog.onSetOnItemsClickListener(text->{
            // The item id is a string parsed to int, so a non-numeric id would throw
            // NumberFormatException.
            vm.setBankId(Integer.parseInt(text.getId()));
            binding.tvSelectIssuer.setText(text.getText());
        });
        selectBankDialog.show();
        // A stored id above 0 is preselected; 0 means no issuer has been chosen yet.
        if (vm.getBankId() > 0)
            selectBankDialog.setSelect(vm.getBankId());
    }
    /*
    提交银行卡信息：未选择发卡行时先弹出选择框，否则验证卡号后添加。
     */
    public void onSubmitClicked(){
        // Spaces added by the formatter are stripped, so "6222 0212" is sent as "62220212".
        String bankCode = binding.etBankCode.getText().toString().trim().replace(" ","");
        String trueName = binding.etCardholderName.getText().toString().trim();
        String openingBank = binding.etOpeningBank.getText().toString().trim();
        // The fields are stored before the issuer check so the model holds the latest input even
        // when submission stops here.
        vm.setTrueName(trueName);
        vm.setBankCode(bankCode);
        vm.setOpeningBank(openingBank);
        // A bankId of 0 means no issuer, so no request is made and the picker opens instead.
        if (vm.getBankId() == 0)
        {
            ToastUtils.getInstance().showWarningToast("请选择发卡行");
            showSelectBankDialog();
            return;
        }
        // Each rejection in the model's validation posts to error, which dismisses this dialog.
        loading.show();
        vm.validBankCode();
    }

    /*
    UI事件监听
     */
    private final View.OnClickListener onClickListener = view -> {
        // One listener serves both views, so the double-click guard covers the picker and submit
        // alike.
        if (Utils.isFastDoubleClick())
            return;
        switch (view.getId())
        {
            case R.id.tvSelectIssuer:
                showSelectBankDialog();
                break;
            case R.id.btSubmit:
                onSubmitClicked();
                break;
        }
    };
}
