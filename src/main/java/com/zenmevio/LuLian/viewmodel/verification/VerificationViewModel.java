package com.zenmevio.LuLian.viewmodel.verification;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;

/**
 * Forwards code requests to VerificationModel and exposes that model's verificationCode and error
 * LiveData instances for VerificationActivity to observe.
 */
public class VerificationViewModel extends BaseViewModel<VerificationModel> {

    public MutableLiveData<String> verificationCode = model.verificationCode;
    public MutableLiveData<String> error = model.error;

    @Override
    protected VerificationModel getModel() {
        return new VerificationModel();
    }

    public void getVerificationCode() {
        model.getVerificationCode();
    }

}
