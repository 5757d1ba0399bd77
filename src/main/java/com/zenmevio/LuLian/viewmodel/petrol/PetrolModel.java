/*
 * Fetches the fuel-card page URL for the current user's getNucarfUserName value and publishes the
 * response data through url.
 */
package com.zenmevio.LuLian.viewmodel.petrol;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Current;

public class PetrolModel extends BaseModel {

    public MutableLiveData<String> url = new MutableLiveData<>();


    public void getURL(){
        requestSubscribe(api.getURL(Current.getMyUser().getNucarfUserName()), res -> {
            url.setValue(res.getData());
        });
    }

}
