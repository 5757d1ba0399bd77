/*
 * Requests a code for a user name, passing "7" as the second argument, and publishes the returned
 * data on code.
 */
package com.zenmevio.LuLian.viewmodel.authentication;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;

public class AuthenticationModel extends BaseModel {

    public MutableLiveData<String> code = new MutableLiveData<>();

    public void getCode(String userName){
        requestSubscribe(api.getCode(userName, "7"), response->{
            code.setValue(response.getData());
        });
    }

}
