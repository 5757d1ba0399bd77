/*
 * Verifies the current user's phone before a password change. The phone field is filled with the
 * current user's name. getCode sends a code request through AuthenticationViewModel, and the code
 * it returns is kept in a field. onSubmitClicked compares the typed code with that field. On a
 * match it passes an Account to ChangePasswordActivity and closes this screen.
 */
package com.zenmevio.LuLian.viewmodel.authentication;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.RegexUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityAuthenticationBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.viewmodel.changepassword.ChangePasswordActivity;
import com.xuexiang.xutil.common.StringUtils;

public class AuthenticationActivity extends BaseVMActivity<ActivityAuthenticationBinding, AuthenticationViewModel> {

    /**
     * Holds the last code delivered through vm.code. It stays "" until a response arrives, so
     * every submission before then fails the comparison.
     */
    private String code = "";


    @Override
    protected ActivityAuthenticationBinding inflateViewBinding() {
        return ActivityAuthenticationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AuthenticationViewModel createVM() {
        return new ViewModelProvider(this).get(AuthenticationViewModel.class);
    }

    @Override
    public void init() {
        initView();
        initObserve();
    }

    public void initView(){
        binding.stTitle.setMainTitle("身份验证");
        binding.stTitle.setMainTitleColor(Color.parseColor("#333333"));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(Color.parseColor("#0084FF"));
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        // getCode and onSubmitClicked both validate this text as an exact mobile number.
        binding.tvUserPhone.setText(Current.getMyUser().getUserName());

        binding.btGetCode.setOnClickListener(onClickListener);
        binding.btPhoneVerify.setOnClickListener(onClickListener);
    }

    private void initObserve(){
        // Both observers dismiss the loading dialog. Each new code replaces the stored one, so
        // only the newest code is accepted.
        vm.error.observe(this, error->{
            loading.dismiss();
            ToastUtils.getInstance().showNormalToast(error);
        });

        vm.code.observe(this, code->{
            loading.dismiss();
            this.code = code;
        });
    }

    private void getCode(){
        String phone = binding.tvUserPhone.getText().toString().trim();

        if (StringUtils.isEmpty(phone)){
            ToastUtils.getInstance().showWarningToast("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)){
            ToastUtils.getInstance().showWarningToast("请输入正确的手机号");
            return;
        }

        // start() runs on the button only after the phone has passed both checks.
        binding.btGetCode.start();

        vm.getCode(phone);

    }

    public void onSubmitClicked(){
        String code = binding.etCode.getText().toString().trim();
        String phone = binding.tvUserPhone.getText().toString().trim();

        if (StringUtils.isEmpty(phone)){
            ToastUtils.getInstance().showWarningToast("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)){
            ToastUtils.getInstance().showWarningToast("请输入正确的手机号");
            return;
        }

        if (StringUtils.isEmpty(code)){
            ToastUtils.getInstance().showWarningToast("请输入验证码");
            return;
        }

        // Compares the local code with the field it shadows. For example, typing 1234 while 5678
        // is stored shows a warning and keeps the screen open.
        if (!code.equals(this.code)){
            ToastUtils.getInstance().showWarningToast("验证码输入错误，请重新填写");
            return;
        }

        Account account = new Account();
        account.setUserName(Current.getMyUser().getUserName());
        account.setIdentifyCode(code);
        account.setType(2);

        Intent intent = new Intent(this, ChangePasswordActivity.class);
        // Passing Account as an extra requires it to be Serializable or Parcelable. finish()
        // removes this screen from the back stack.
        intent.putExtra("account", account);
        startActivity(intent);
        finish();
    }

    private final View.OnClickListener onClickListener = v -> {

        int id = v.getId();
        if (id == R.id.btGetCode) {
            getCode();
        } else if (id == R.id.btPhoneVerify) {
            onSubmitClicked();
        }

    };
}
