/*
 * Forwards code requests and login calls to LoginModel and exposes the model's own code, login and
 * error LiveData, so every value the model sets reaches observers here directly.
 */
package com.zenmevio.LuLian.viewmodel.login;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel<LoginModel> {
    public MutableLiveData<String> code=model.code;
    public MutableLiveData<String> login=model.login;
    public MutableLiveData<String> error=model.error;




    @Override
    protected LoginModel getModel() {
        return new LoginModel();
    }

    public void getLoginCode(String phone){
        model.getCode(phone);
    }
    public void login(Activity activity, String phone, String code,int isInside){
        model.login(activity,phone,code,isInside);
    }
}
