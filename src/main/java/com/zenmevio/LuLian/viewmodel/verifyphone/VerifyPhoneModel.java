/*
 * Sends the code request and the user-name change through the API and publishes each result on its
 * own LiveData. code receives the returned data, and phone receives the new number once editUName
 * succeeds.
 */
package com.zenmevio.LuLian.viewmodel.verifyphone;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;

public class VerifyPhoneModel extends BaseModel {

    public MutableLiveData<String> code = new MutableLiveData<>();
    public MutableLiveData<String> phone = new MutableLiveData<>();

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    public void getCode(String phone) {
        // setValue runs only inside the success callback, so only a successful response updates
        // code.
        requestSubscribe(api.getCode(phone, "4"),
                stringBaseObjectBean -> code.setValue(stringBaseObjectBean.getData()));
    }

    /**
     * 修改用户名
     *
     * @param phone 新用户名
     */
    public void editUName(String phone) {
        requestSubscribe(api.editUName(phone), baseObjectBean -> {
            // Posts the number that was submitted, not a value read from the response.
            this.phone.setValue(phone);
        });
    }
}
