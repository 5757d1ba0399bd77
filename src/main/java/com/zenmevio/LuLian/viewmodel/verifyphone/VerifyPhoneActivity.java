/*
 * Screen for changing the account's phone number. The user requests a verification code for a new
 * number, then enters that code and submits. The code returned by the server is kept in a field
 * and compared locally when next is tapped. After a match, and only if the number differs from the
 * current user name, the view model's editUName is called. When the phone LiveData fires, the
 * cached user's userName is updated, a toast is shown and the screen closes.
 */
package com.zenmevio.LuLian.viewmodel.verifyphone;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.RegexUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityVerifyPhoneBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.common.StringUtils;

/**
 * 描述:验证手机号码页
 */
public class VerifyPhoneActivity extends BaseVMActivity<ActivityVerifyPhoneBinding, VerifyPhoneViewModel> {

    /**
     * Unlike the bank screen, this listener has no double-click guard; repeated code requests are
     * limited by the isFinish check in getVerificationCode.
     */
    private final View.OnClickListener onClickListener = v -> {
        int i = v.getId();
        if (i == R.id.btNext) {
            onNextClicked();
        } else if (i == R.id.btVerification) {
            getVerificationCode();
        }
    };

    @Override
    protected ActivityVerifyPhoneBinding inflateViewBinding() {
        return ActivityVerifyPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected VerifyPhoneViewModel createVM() {
        return new ViewModelProvider(this).get(VerifyPhoneViewModel.class);
    }

    /** 服务器获取的验证码 */
    private String code = "";

    @Override
    public void init() {
        initView();
        initObserve();
    }

    public void initView() {
        binding.stTitle.setMainTitle("验证手机号码");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        binding.btVerification.setOnClickListener(onClickListener);
        binding.btNext.setOnClickListener(onClickListener);
    }

    public void getVerificationCode() {
        String phone = binding.etPhoneNum.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showNormalToast("请输入手机号码");
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.getInstance().showNormalToast("请输入正确的手机号码");
        } else {
            // start() is called before the request is sent. Further taps send nothing until
            // btVerification reports isFinish() as true again.
            if (binding.btVerification.isFinish()) {
                binding.btVerification.start();
                vm.getCode(phone);
            }
        }
    }

    private void initObserve() {
        vm.error.observe(this, s -> {
            // Both the error and code observers dismiss the shared loading indicator before
            // acting.
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });
        //验证码监听
        vm.code.observe(this, code -> {
            loading.dismiss();
            // Stores the server's code for the comparison in onNextClicked, replacing any code
            // from an earlier request.
            this.code = code;
        });
        vm.phone.observe(this, phone -> {
            // The phone number serves as the user name. The new value is written to the cached
            // current user before the screen closes.
            Current.getMyUser().setUserName(phone);
            ToastUtils.getInstance().showSuccessToast("手机号修改完成");
            finish();
        });
    }

    public void onNextClicked() {
        String phone = binding.etPhoneNum.getText().toString().trim();
        // This local code shadows the field, so this.code below refers to the server's value. An
        // empty input is rejected before the comparison is reached.
        String code = binding.etVerificationCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showWarningToast("请输入手机号码");
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.getInstance().showWarningToast("请输入正确的手机号码");
        } else if (StringUtils.isEmpty(code)) {
            ToastUtils.getInstance().showWarningToast("请输入验证码");
        } else if (!code.equals(this.code)) {
            ToastUtils.getInstance().showWarningToast("验证码不正确");
        } else {
            String oldPhone = Current.getMyUser().getUserName();
            // Submitting the number already stored as the user name is refused before any request
            // is made.
            if (oldPhone.equals(phone)) {
                ToastUtils.getInstance().showWarningToast("输入的手机号为当前手机号，无法变更");
                return;
            }
            vm.editUName(phone);
        }
    }

}
