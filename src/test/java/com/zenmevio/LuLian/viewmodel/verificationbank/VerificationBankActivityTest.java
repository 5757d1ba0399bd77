/*
 * Logs in, binds one card through the server, then follows the user tab's change-phone row and the
 * bank route of ChoiceModeActivity into VerificationBankActivity, which must arrive with the
 * cardholder name already filled. Fields are cleared and refilled one at a time, so each Next tap
 * meets the next unmet check. The run ends on the bound card number, which opens
 * VerifyPhoneActivity.
 */
package com.zenmevio.LuLian.viewmodel.verificationbank;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.choivemode.ChoiceModeActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.user.UserTabTest;
import com.zenmevio.LuLian.viewmodel.verifyphone.VerifyPhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class VerificationBankActivityTest extends UserTabTest {

    /**
     * Waits for the latest toast instead of asserting once, so a toast shown only after the tap's
     * work completes still matches.
     */
    private void next(VerificationBankActivity bank, String toast) {
        tap(bank.findViewById(R.id.btNext));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bankCardOfTheDriverOpensThePhoneChange() {
        login("13900000000");
        post("app/driver/driverbank/insert", "bankId=61&bankCode=6222021234567890123&trueName=王建国&openingBank=中国工商银行乌鲁木齐分行");
        MainActivity main = openUserTab();
        waitFor(() -> Current.getDictionarys().size() > 0);
        tap(main.findViewById(R.id.lyChangePhone));
        ChoiceModeActivity choice = follow(ChoiceModeActivity.class);
        tap(choice.findViewById(R.id.lyBank));
        VerificationBankActivity bank = follow(VerificationBankActivity.class);
        assertEquals("王建国", text(bank, R.id.etName));

        type(bank, R.id.etName, "");
        next(bank, "请输入您的姓名");
        type(bank, R.id.etName, "王建国");
        next(bank, "请输入您的银行卡号");
        // This number differs from the bound one in its last three digits, which gives the
        // mismatch toast once a bank is picked.
        type(bank, R.id.etBankCode, "6222021234567890999");
        next(bank, "请选择您的银行");
        tap(bank.findViewById(R.id.tvSelectBank));
        pick(0);
        assertEquals("中国工商银行", text(bank, R.id.tvSelectBank));
        next(bank, "银行卡信息不正确，请核对后重试");

        type(bank, R.id.etBankCode, "6222021234567890123");
        next(bank, "验证成功");
        assertEquals(VerifyPhoneActivity.class.getName(), started());
    }
}
