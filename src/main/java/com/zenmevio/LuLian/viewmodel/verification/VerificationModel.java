/*
 * Requests a verification code for the current user's name with type "4" and publishes the
 * returned data through verificationCode.
 */
package com.zenmevio.LuLian.viewmodel.verification;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Current;

public class VerificationModel extends BaseModel {

    public MutableLiveData<String> verificationCode = new MutableLiveData<>();

    public void getVerificationCode() {
        requestSubscribe(api.getCode(Current.getMyUser().getUserName(), "4"), bean -> verificationCode.setValue(bean.getData()));
    }
}
