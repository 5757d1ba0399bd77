/*
 * Thin view model that creates its VerificationBankModel, exposes the model's bank id and error
 * LiveData to the activity, and forwards verification calls to the model unchanged.
 */
package com.zenmevio.LuLian.viewmodel.verificationbank;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;

/**
 * 描述:验证银行卡页
 */
public class VerificationBankViewModel extends BaseViewModel<VerificationBankModel> {

    /**
     * Holds the same LiveData object as the model's error field, assigned in the constructor, so
     * observers receive the model's posts directly.
     */
    public MutableLiveData<String> error;

    @Override
    protected VerificationBankModel getModel() {
        return new VerificationBankModel();
    }

    public VerificationBankViewModel() {
        error = model.error;
    }

    /**
     * The bank id lives in the model so that verificationBankCode can check it; 0 means no bank
     * has been chosen.
     */
    public int getBankId() {
        return model.bankId;
    }

    public void setBankId(int bankId) {
        model.bankId = bankId;
    }

    /**
     * 验证银行卡
     *
     * @param activity 用于启动activity
     * @param name     名字
     * @param cardCode 卡号
     */
    public void verificationBankCode(Activity activity, String name, String cardCode) {
        model.verificationBankCode(activity, name, cardCode);
    }
}
