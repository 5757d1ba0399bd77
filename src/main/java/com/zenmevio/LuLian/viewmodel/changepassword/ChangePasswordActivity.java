/*
 * Lets the user set a withdrawal password by typing it into a PayPsdInputView. Once input
 * finishes, the digits go straight to the view model's insertApplyPwd, which skips the
 * account-type switch that setPwd uses, so no Account has to be supplied first. On the model's
 * success message the activity stores the double MD5 of the entered password as the current
 * account's cash code, posts a "moneyRefresh" event and closes. On error it dismisses the loading
 * indicator and shows the message.
 */
package com.zenmevio.LuLian.viewmodel.changepassword;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityEditPpwdBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.controllers.PayPsdInputView;
import com.xuexiang.xutil.security.CipherUtils;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordActivity extends BaseVMActivity<ActivityEditPpwdBinding, PresentationPasswordViewModel> {

    /**
     * Holds the last completed input so the success observer can hash it; it is assigned before
     * the request is sent.
     */
    private String newPwd = "";

    @Override
    protected ActivityEditPpwdBinding inflateViewBinding() {
        return ActivityEditPpwdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PresentationPasswordViewModel createVM() {
        return new ViewModelProvider(this).get(PresentationPasswordViewModel.class);
    }

    @Override
    public void init() {
        initView();
        initObserve();
    }

    public void initView(){
        binding.stTielt.setMainTitle("设置提现密码");
        binding.stTielt.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTielt.setLeftTitleDrawable(R.mipmap.back);
        binding.stTielt.setLeftTitleText("返回");
        binding.stTielt.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTielt.setLeftTitleClickListener(v -> finish());
        binding.etPwd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {
            }

            @Override
            public void inputFinished(String inputPsd) {
                newPwd = inputPsd;
                vm.insertApplyPwd(inputPsd);
            }
        });
    }

    private void initObserve() {
        // Runs for each success value; the stored hash uses the same double MD5 that
        // PresentationPasswordActivity checks old passwords against.
        vm.changePwd.observe(this, s -> {
            ToastUtils.getInstance().showSuccessToast(s);
            Current.getMyAccount().setCashCode(CipherUtils.md5(CipherUtils.md5(newPwd)));
            EventBus.getDefault().post("moneyRefresh");
            finish();
        });
        vm.error.observe(this, s -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });
    }

}
