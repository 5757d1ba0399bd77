/*
 * Forwards getCode to AuthenticationModel, with the phone used as the user name, and exposes the
 * model's code and error LiveData to the activity.
 */
package com.zenmevio.LuLian.viewmodel.authentication;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;

public class AuthenticationViewModel extends BaseViewModel<AuthenticationModel> {

    public MutableLiveData<String> code = model.code;

    public MutableLiveData<String> error = model.error;

    @Override
    protected AuthenticationModel getModel() {
        return new AuthenticationModel();
    }

    public void getCode(String phone){
        model.getCode(phone);
    }
}
