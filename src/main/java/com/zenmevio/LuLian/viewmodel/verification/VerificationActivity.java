/*
 * Screen that confirms the logged-in user's phone before opening VerifyPhoneActivity. The user
 * requests a code through VerificationViewModel, and the value delivered through its
 * verificationCode LiveData is stored in the code field. onNextClicked compares the typed input
 * against that stored value. A failed request reaches the error observer, which hides the loading
 * dialog and shows a toast.
 */
package com.zenmevio.LuLian.viewmodel.verification;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityVerificationBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.viewmodel.verifyphone.VerifyPhoneActivity;
import com.xuexiang.xutil.common.StringUtils;

public class VerificationActivity extends BaseVMActivity<ActivityVerificationBinding, VerificationViewModel> {
    /**
     * Starts empty. onNextClicked rejects empty input before comparing, so a blank entry can never
     * match this initial value.
     */
    private String code = "";

    @Override
    protected ActivityVerificationBinding inflateViewBinding() {
        return ActivityVerificationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected VerificationViewModel createVM() {
        return new ViewModelProvider(this).get(VerificationViewModel.class);
    }

    @Override
    public void init() {
        initView();
        initObserve();
    }

    public void initView() {
        this.binding.stTitle.setMainTitle("验证手机号码");
        this.binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        this.binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        this.binding.stTitle.setLeftTitleText("返回");
        this.binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        this.binding.stTitle.setLeftTitleClickListener(view -> finish());
        String phone = Current.getMyUser().getUserName();
        if (!StringUtils.isEmpty(phone)) {
            // Shows the first three characters and everything from index 7 on, with four asterisks
            // for the characters between them. For example, 12345678901 becomes 123****8901.
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
            this.binding.tvUserPhone.setText(phone);
        }
        this.binding.btNextStep.setOnClickListener(this.onClickListener);
        this.binding.tvGetVerificationCode.setOnClickListener(onClickListener);
    }

    private void initObserve() {
        vm.error.observe(this, obj -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(obj);
        });
        // Both observers dismiss the loading dialog, so it closes whether the code request
        // succeeds or fails.
        vm.verificationCode.observe(this, obj -> {
            loading.dismiss();
            code = obj;
        });
    }

    private final View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.btNextStep:
                onNextClicked();
                break;
            case R.id.tvGetVerificationCode:
                // A new code is requested only after the previous countdown on this view has
                // finished, which blocks repeated taps. The countdown starts before the request is
                // sent.
                if (binding.tvGetVerificationCode.isFinish()) {
                    loading.show();
                    binding.tvGetVerificationCode.start();
                    vm.getVerificationCode();
                }
                break;
        }
    };

    public void onNextClicked() {
        String verificationCode = binding.etVerificationCode.getText().toString().trim();
        if (StringUtils.isEmpty(verificationCode)) {
            ToastUtils.getInstance().showWarningToast("请输入验证码");
            return;
        }
        // The typed code is compared after trimming, against the most recently received code.
        if (!verificationCode.equals(code)) {
            ToastUtils.getInstance().showWarningToast("验证码输入错误");
            return;
        }
        startActivity(new Intent(this, VerifyPhoneActivity.class));
        finish();
    }
}
