/*
 * Sends withdrawal password requests to the API and reports each success through changePwd as a
 * fixed message, with info's type choosing which endpoint setPwd calls.
 */
package com.zenmevio.LuLian.viewmodel.changepassword;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.bean.Current;

import java.util.HashMap;
import java.util.Map;

public class PresentationPasswordModel extends BaseModel {

    /**
     * Must be set before setPwd, which reads its type and, for recovery, its user name and
     * identify code.
     */
    public Account info;

    public MutableLiveData<String> changePwd = new MutableLiveData<>();

    /***
     * 设置密码
     */
    public void setPwd(String pwd){
        Map<String,Object> map = new HashMap<>();
        switch (info.getType()){
            case 0://设置
                insertApplyPwd(pwd);
                break;
            case 1://修改
                // The new password goes as entered, while oldCashCode is the hash cached on the
                // current account, not the typed old password.
                map.put("cashCode",pwd);
                map.put("oldCashCode", Current.getMyAccount().getCashCode());
                setUpdateApplyPwd(map);
                break;
            case 2://忘记
                map.put("cashCode",pwd);
                map.put("userName",info.getUserName());
                map.put("identifyCode",info.getIdentifyCode());
                findApplyPwd(map);
                break;
            // Any other type sends nothing, so changePwd never fires.
            default:
                break;
        }
    }

    public void insertApplyPwd(String pwd){
        // Each request method sets changePwd only on success; the failure path is left to
        // requestSubscribe.
        requestSubscribe(api.insertApplyPwd(pwd)
        , s -> changePwd.setValue("设置密码成功"));
    }
    public void setUpdateApplyPwd(Map<String,Object> map){
        requestSubscribe(api.updateApplyPwd(map)
        , s -> changePwd.setValue("密码已修改"));
    }
    public void findApplyPwd(Map<String,Object> map){
        requestSubscribe(api.findApplyPwd(map)
        , s -> changePwd.setValue("密码已找回"));
    }


}
