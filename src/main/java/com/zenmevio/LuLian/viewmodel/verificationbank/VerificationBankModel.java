/*
 * Validates the bank-verification form and, when it is complete, sends the user name, bank id,
 * entered name and card number to the verification API. Validation stops at the first missing
 * field, shows a warning toast and sends nothing. On success it shows a success toast, opens the
 * phone-verification screen and finishes the calling activity.
 */
package com.zenmevio.LuLian.viewmodel.verificationbank;

import android.app.Activity;
import android.content.Intent;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.viewmodel.verifyphone.VerifyPhoneActivity;
import com.xuexiang.xutil.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:验证银行卡页
 */
public class VerificationBankModel extends BaseModel {
    /** 银行id */
    public int bankId = 0;

    /**
     * 验证银行卡
     *
     * @param activity 用于启动activity
     * @param name     名字
     * @param cardCode 卡号
     */
    public void verificationBankCode(Activity activity, String name, String cardCode) {
        //删除账号空格
        cardCode = cardCode.replace(" ", "");
        // Checks run in the order name, card number, bank, where a bankId of 0 means no bank was
        // selected. For example, an empty name with a filled card number shows only the name
        // warning.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.getInstance().showWarningToast("请输入您的姓名");
        } else if (StringUtils.isEmpty(cardCode)) {
            ToastUtils.getInstance().showWarningToast("请输入您的银行卡号");
        } else if (bankId == 0) {
            ToastUtils.getInstance().showWarningToast("请选择您的银行");
        } else {
            //参数map
            Map<String, Object> map = new HashMap<>();
            // The request identifies the account by the current user's stored userName, which is
            // separate from the typed name sent as trueName.
            map.put("userName", Current.getMyUser().getUserName());
            //银行id
            map.put("bankId", bankId);
            //成员名字
            map.put("trueName", name);
            //银行卡号
            map.put("bankCode", cardCode);

            // The success callback uses the activity passed in by the caller. Finishing it removes
            // this screen, so going back from phone verification does not return here.
            requestSubscribe(api.verificationBankCode(map), baseBean -> {
                ToastUtils.getInstance().showSuccessToast("验证成功");
                activity.startActivity(new Intent(activity, VerifyPhoneActivity.class));
                activity.finish();
            });
        }
    }
}
