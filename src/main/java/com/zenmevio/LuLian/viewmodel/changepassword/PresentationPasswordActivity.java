/*
 * Changes the withdrawal password: the user enters the old password and the new one twice, and the
 * activity validates them locally before asking the view model to save. The Account passed in the
 * "account" extra is handed to the view model first, and its type decides whether the model's
 * setPwd sets, updates or recovers the password. A success message updates the locally stored cash
 * code, posts "moneyRefresh" and finishes. An error dismisses the loading indicator and shows a
 * toast.
 */
package com.zenmevio.LuLian.viewmodel.changepassword;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityPresentationPasswordBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.security.CipherUtils;

import org.greenrobot.eventbus.EventBus;

public class PresentationPasswordActivity extends BaseVMActivity<ActivityPresentationPasswordBinding,PresentationPasswordViewModel> {

    /**
     * Set by setPwd before the request so that the success observer hashes the same value that was
     * sent.
     */
    private String newPwd = "";

    @Override
    protected ActivityPresentationPasswordBinding inflateViewBinding() {
        return ActivityPresentationPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PresentationPasswordViewModel createVM() {
        return new ViewModelProvider(this).get(PresentationPasswordViewModel.class);
    }

    @Override
    public void init() {
        if (ObjectUtils.isNotEmpty(getIntent())){
            vm.setInfo((Account) getIntent().getSerializableExtra("account"));
        }
        initView();
        initObserve();
    }

    public void initView(){
        binding.stTitle.setMainTitle("修改提现密码");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());
        binding.tvPadSure.setOnClickListener(v ->{
            setPwd();
        });
    }

    /**
     * Checks run in this order and stop at the first failure with a warning toast: an empty field,
     * a wrong old password, a new password equal to the old one, then a confirmation mismatch.
     */
    private void setPwd(){
        String oldPwd = binding.etOldPsd.getText().toString();
        newPwd = binding.etNewPsd.getText().toString();
        String rnewPwd = binding.etNewPsdAgain.getText().toString();
        if (StringUtils.isEmpty(oldPwd)){
            ToastUtils.getInstance().showWarningToast("请输入旧密码");
            return;
        }
        if (StringUtils.isEmpty(newPwd)){
            ToastUtils.getInstance().showWarningToast("请输入新密码");
            return;
        }
        if (StringUtils.isEmpty(rnewPwd)){
            ToastUtils.getInstance().showWarningToast("请再次输入新密码");
            return;
        }
        // The old password is verified without any request: its MD5 of MD5 must equal the cash
        // code cached on the current account, so the check depends entirely on that cached value.
        if (!CipherUtils.md5(CipherUtils.md5(oldPwd)).equals(Current.getMyAccount().getCashCode())){
            ToastUtils.getInstance().showWarningToast("旧密码输入不正确，请检验");
            return;
        }
        if (oldPwd.equals(newPwd)){
            ToastUtils.getInstance().showWarningToast("新密码不能与旧密码相同");
            return;
        }
        if (!newPwd.equals(rnewPwd)){
            ToastUtils.getInstance().showWarningToast("两次输入密码不一致，请修改");
            return;
        }
        vm.setPwd(newPwd);
    }

    private void initObserve(){
        vm.error.observe(this,s -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });
        vm.changePwd.observe(this,s -> {
            ToastUtils.getInstance().showSuccessToast(s);
            Current.getMyAccount().setCashCode(CipherUtils.md5(CipherUtils.md5(newPwd)));
            EventBus.getDefault().post("moneyRefresh");
            finish();
        });
    }

}
