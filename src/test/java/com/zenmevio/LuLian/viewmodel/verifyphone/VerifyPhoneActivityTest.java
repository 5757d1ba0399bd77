/*
 * Opens VerifyPhoneActivity directly after login and walks its checks on the new number and SMS
 * code: an empty or short number, then a missing or wrong code, and finally the logged-in number
 * itself, which is refused while the activity stays open.
 */
package com.zenmevio.LuLian.viewmodel.verifyphone;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.main.fragment.user.UserTabTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class VerifyPhoneActivityTest extends UserTabTest {

    /**
     * Asserts the latest toast right after the tap, so each of these messages must be shown before
     * the tap returns.
     */
    private void check(VerifyPhoneActivity verify, int button, String toast) {
        tap(verify.findViewById(button));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPhoneIsCheckedBeforeTheChange() {
        login("13900000000");
        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class);
        check(verify, R.id.btVerification, "请输入手机号码");
        type(verify, R.id.etPhoneNum, "1390000");
        check(verify, R.id.btVerification, "请输入正确的手机号码");
        check(verify, R.id.btNext, "请输入正确的手机号码");

        type(verify, R.id.etPhoneNum, "13900000000");
        tap(verify.findViewById(R.id.btVerification));
        waitFor(() -> !smsCode(verify).isEmpty());
        String code = smsCode(verify);
        tap(verify.findViewById(R.id.btVerification));
        assertEquals(code, smsCode(verify));
        check(verify, R.id.btNext, "请输入验证码");
        // Picks a six-digit code that is sure to differ from the received one.
        type(verify, R.id.etVerificationCode, "000000".equals(code) ? "111111" : "000000");
        check(verify, R.id.btNext, "验证码不正确");
        type(verify, R.id.etVerificationCode, code);
        check(verify, R.id.btNext, "输入的手机号为当前手机号，无法变更");
        assertFalse(verify.isFinishing());
    }
}
