/*
 * Thin layer between the password activities and PresentationPasswordModel, forwarding password
 * calls and account info to the model.
 */
package com.zenmevio.LuLian.viewmodel.changepassword;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Account;

public class PresentationPasswordViewModel extends BaseViewModel<PresentationPasswordModel> {

    /**
     * These are the model's own LiveData objects, so values set in the model reach the activities'
     * observers directly.
     */
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<String> changePwd = model.changePwd;

    @Override
    protected PresentationPasswordModel getModel() {
        return new PresentationPasswordModel();
    }

    public void setInfo(Account info){
        model.info = info;
    }

    public void setPwd(String pwd){
        model.setPwd(pwd);
    }

    public void insertApplyPwd(String pwd){
        model.insertApplyPwd(pwd);
    }



}
