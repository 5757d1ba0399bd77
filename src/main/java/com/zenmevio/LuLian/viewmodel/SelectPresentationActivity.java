/*
 * Password settings screen: sets up the title bar, then sends taps on two rows through one shared
 * click listener to either the change-password flow or the identity screen.
 */
package com.zenmevio.LuLian.viewmodel;

import android.content.Intent;
import android.view.View;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.databinding.ActivitySelectPresentationBinding;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.authentication.AuthenticationActivity;
import com.zenmevio.LuLian.viewmodel.changepassword.PresentationPasswordActivity;

/**
 * @describe 选择密码页面
 */
public class SelectPresentationActivity extends BaseMActivity<ActivitySelectPresentationBinding> {

    /**
     * 设置ViewBinding
     *
     * @return V
     */
    @Override
    protected ActivitySelectPresentationBinding inflateViewBinding() {
        return ActivitySelectPresentationBinding.inflate(getLayoutInflater());
    }

    /**
     * The back arrow and its text both sit in the left title slot, and tapping it just finishes
     * this screen.
     */
    @Override
    public void initView() {
        binding.stTitle.setMainTitle("密码设置");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(title -> finish());

        binding.lyChangeManifestPassword.setOnClickListener(onClickListener);
        binding.lyRetrieveWithdrawalPassword.setOnClickListener(onClickListener);

    }

    /**
     * Both rows share this listener; it returns early whenever Utils.isFastDoubleClick() is true,
     * so no screen opens for that tap.
     */
    private final View.OnClickListener onClickListener = v -> {
        if (Utils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.lyChangeManifestPassword:
                // An Account with type 1 is handed over under the "account" extra, so the
                // receiving screen must read that exact key.
                Account account = new Account();
                account.setType(1);
                Intent intent2 = new Intent(this, PresentationPasswordActivity.class);
                intent2.putExtra("account", account);
                startActivity(intent2);
                // This screen closes after opening the change flow, so going back skips it, while
                // the retrieve branch leaves it on the stack.
                finish();
                break;
            case R.id.lyRetrieveWithdrawalPassword:
                startActivity(new Intent(this, AuthenticationActivity.class));
                break;
        }
    };
}
