/*
 * Collects a phone number, requires the agreement box to be ticked (directly or by accepting a
 * dialog), then opens LoginCodeActivity with the number and finishes itself. It also opens the
 * service agreement and privacy policy in WebActivity. Closing through the title back button or
 * system back uses a slide-down exit animation. When HttpPath.getIsInside() is "1" the title and
 * hint switch to a business-login wording that asks for the driver's phone.
 */
package com.zenmevio.LuLian.viewmodel.login;

import android.content.Intent;
import android.view.View;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.databinding.ActivityLoginBinding;
import com.zenmevio.LuLian.dialog.InitialDialog;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.WebActivity;

public class LoginActivity extends BaseMActivity<ActivityLoginBinding> {

    @Override
    protected ActivityLoginBinding inflateViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }
    @Override
    public void initView() {
        if (HttpPath.getIsInside().equals("1")) {
            binding.tvTitle.setText("业务登录");
            binding.tvMemo.setText("请输入司机手机号码");
        }

        binding.stTitle.setMainTitle("");
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
        });
        binding.btNext.setOnClickListener(onClickListener);
        binding.tvUserAgreement.setOnClickListener(onClickListener);
        binding.tvPrivacyAgreement.setOnClickListener(onClickListener);

    }

    /**
     * One listener serves all three clickable views, dispatching on the view id.
     */
    private final View.OnClickListener onClickListener = v -> {
        int id = v.getId();
        if (id == R.id.btNext) {
            goLoginCode();
        } else if (id == R.id.tvUserAgreement) {
            Intent protocol4 = new Intent(this, WebActivity.class);
            protocol4.putExtra("title", "服务协议");
            // Protocol 4 is the service agreement and protocol 1 the privacy policy, each handed
            // to WebActivity as a URL with a title extra.
            protocol4.putExtra("url", HttpPath.getProtocolurl(4));
            startActivity(protocol4);
        } else if (id == R.id.tvPrivacyAgreement) {
            Intent protocol1 = new Intent(this, WebActivity.class);
            protocol1.putExtra("title", "隐私政策");
            protocol1.putExtra("url", HttpPath.getProtocolurl(1));
            startActivity(protocol1);
        }
    };

    private void goLoginCode() {
        String phone = binding.etPhone.getText().toString().trim();
        // The number is trimmed before validation; an invalid number stops here with a warning.
        if (!Utils.isPhone(phone)) {
            ToastUtils.getInstance().showWarningToast("请输入正确的手机号码");
            return;
        }
        // An unticked box routes to the dialog, whose confirm ticks the box and continues; its
        // dismiss callback does nothing, so the user stays here.
        if (!binding.cbIsSelect.isChecked()){
            showNewDialog(phone);
            return;
        }
        Intent intent = new Intent(LoginActivity.this, LoginCodeActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
        // Finishing removes this screen, so leaving the code screen does not come back to it.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    public void showNewDialog(final String phone) {
        InitialDialog initialDialog = new InitialDialog(this);
        initialDialog.setOnInitialListener(new InitialDialog.OnInitialListener() {
            @Override
            public void listener() {
                binding.cbIsSelect.setChecked(true);
                    Intent intent = new Intent(LoginActivity.this, LoginCodeActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    finish();
            }

            @Override
            public void dismiss() {
            }

        });
        initialDialog.show();
    }

}
