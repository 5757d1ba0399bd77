/*
 * Wraps VerifyPhoneModel and re-exposes its code, phone and error LiveData as the same instances,
 * so the activity observes the model's results directly. getCode and editUName forward to the
 * model without changes.
 */
package com.zenmevio.LuLian.viewmodel.verifyphone;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;

public class VerifyPhoneViewModel extends BaseViewModel<VerifyPhoneModel> {

    public MutableLiveData<String> code;
    public MutableLiveData<String> phone;
    public MutableLiveData<String> error;

    @Override
    protected VerifyPhoneModel getModel() {
        return new VerifyPhoneModel();
    }

    /**
     * The fields are assigned the model's LiveData references rather than copies, so setValue in
     * the model reaches observers of these fields.
     */
    public VerifyPhoneViewModel() {
        code = model.code;
        phone = model.phone;
        error = model.error;
    }

    /**
     * 获取验证码
     *
     * @param s 手机号
     */
    public void getCode(String s) {
        model.getCode(s);
    }


    /**
     * 修改用户名
     *
     * @param phone 新用户名
     */
    public void editUName(String phone) {
        model.editUName(phone);
    }
}
