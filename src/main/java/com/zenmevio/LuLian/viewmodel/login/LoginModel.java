/*
 * Runs the login network calls: it fetches an SMS code into code, and logs in with either an SMS
 * code or a license number. On success it stores the token, user, order id and verification flag,
 * may bind push, and loads the account before reporting through login. On failure it resets the
 * current user, car and order and reports the message through error.
 */
package com.zenmevio.LuLian.viewmodel.login;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.push.PushUtils;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel {
    public MutableLiveData<String> code=new MutableLiveData<>();
    public MutableLiveData<String> login=new MutableLiveData<>();

    //获取验证码
    public void getCode(String phone) {
        requestSubscribe(
                api.getCode(phone,"1"),
                bean -> {
                    code.setValue(bean.getData());
                }
        );
    }

    public void login(Activity activity, String phone, String code,int isInside) {
        Map map = new HashMap();
       map.put("userName", phone);
       // Coordinates are sent only when a stored location has both values non-empty; otherwise the
       // fields are left out.
       if(!ObjectUtils.isEmpty(Current.getNowLocation())
               &&!StringUtils.isEmpty(Current.getNowLocation().getaMapLng())
               &&!StringUtils.isEmpty(Current.getNowLocation().getaMapLat())){
           map.put("aMapLng",Current.getNowLocation().getaMapLng());
           map.put("aMapLat",Current.getNowLocation().getaMapLat());
       }
       // code here is the parameter, not the LiveData field. isInside 0 sends it as identifyCode
       // to api.login, and any other value sends it as licenseNumber to api.cLogin.
       map.put(isInside==0?"identifyCode":"licenseNumber", code);
       login(isInside==0?api.login(map):api.cLogin(map), bean -> {
                   String token;
                   token = bean.getData().getToken();
                   Current.setOrderID(StringUtils.isEmpty(bean.getData().getOrderId())?"":bean.getData().getOrderId());
                   Current.setMyUser(bean.getData().getDriverInfo());
                   // The token is stored under the key "Tonken"; readers must use the same
                   // spelling.
                   SharedPreUtil.WriteData(BaseApplication.context.getApplicationContext(),"Tonken", token);
                   // Push is bound to the user name only in mode "0" and only when the isPush
                   // preference holds "isPush".
                   if (HttpPath.getIsInside().equals("0")) {
                       if ("isPush".equals(SharedPreUtil.ReadData(BaseApplication.context, "isPush"))) {
                           PushUtils.bindPush(bean.getData().getDriverInfo().getUserName());
                       }
                   }
           SharedPreUtil.WriteData(BaseApplication.context,"isVerification", bean.getData().getDriverInfo().getIsVerification() + "");
                 // Success is reported from getUserAccount's callback, not here.
                 getUserAccount();
               }, e -> {
           Current.setMyUser(new User());
           Current.setMyCar(new Car());
           Current.setOrderID("");
           error.setValue(e.getMessage());
        });

    }
    private void  getUserAccount(){
        requestSubscribe(
                api.getUserAccount(), accountBean -> {
                    Current.setMyAccount(accountBean.getData());
                    login.setValue("登录成功");
                }
        );
    }
}
