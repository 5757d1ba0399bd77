/*
 * Offers two ways to verify identity before the phone number is changed. Tapping the phone row
 * opens VerificationActivity and tapping the bank row opens VerificationBankActivity. Both rows
 * share one click listener that dispatches on the clicked view's id.
 */
package com.zenmevio.LuLian.viewmodel.choivemode;

import android.content.Intent;
import android.view.View;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.databinding.ActivityChoiceModeBinding;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.verification.VerificationActivity;
import com.zenmevio.LuLian.viewmodel.verificationbank.VerificationBankActivity;

public class ChoiceModeActivity extends BaseMActivity<ActivityChoiceModeBinding> {

    @Override
    protected ActivityChoiceModeBinding inflateViewBinding() {
        return ActivityChoiceModeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.stTitle.setMainTitle("更改手机号码");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());
        binding.lyPhone.setOnClickListener(onClickListener);
        binding.lyBank.setOnClickListener(onClickListener);
    }

    private final View.OnClickListener onClickListener = v ->{
        // Drops a tap that follows the previous one too quickly, so a double tap cannot open a
        // verification screen twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Ids other than the two rows fall through with no action; each tap starts a new activity
        // without finishing this one, so pressing back returns here.
        switch (v.getId()){
            case R.id.lyPhone://手机核验
                startActivity(new Intent(ChoiceModeActivity.this,VerificationActivity.class));
                break;
            case R.id.lyBank://银行卡核验
                startActivity(new Intent(ChoiceModeActivity.this, VerificationBankActivity.class));
                break;
        }
    };

}
