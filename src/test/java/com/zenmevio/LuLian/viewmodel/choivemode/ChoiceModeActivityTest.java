/*
 * Drives the change-login-phone flow from the user tab to the end. It passes through the mode
 * choice screen, then an SMS check of the current number on the verification screen, then entry
 * and confirmation of a new number. It checks the masked current number and the toasts for an
 * empty and a wrong code. It also checks that the new number reaches both the in-memory current
 * user and the server's drivers table.
 */
package com.zenmevio.LuLian.viewmodel.choivemode;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.user.UserTabTest;
import com.zenmevio.LuLian.viewmodel.verification.VerificationActivity;
import com.zenmevio.LuLian.viewmodel.verifyphone.VerifyPhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ChoiceModeActivityTest extends UserTabTest {

    @Test
    public void loginPhoneIsChangedAfterAnSmsCheck() {
        login("13900000000");
        MainActivity main = openUserTab();
        tap(main.findViewById(R.id.lyChangePhone));
        ChoiceModeActivity choice = follow(ChoiceModeActivity.class);
        tap(choice.findViewById(R.id.lyPhone));
        VerificationActivity check = follow(VerificationActivity.class);
        // The masked form keeps the first three and last four digits of the logged-in number and
        // hides the middle four.
        assertEquals("139****0000", text(check, R.id.tvUserPhone));
        tap(check.findViewById(R.id.btNextStep));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(check.findViewById(R.id.tvGetVerificationCode));
        // Waits until a code has been issued for this screen before any code is typed.
        waitFor(() -> !smsCode(check).isEmpty());
        // The code typed here is whichever of two six-digit values differs from the issued one, so
        // it is wrong even if the issued code is "000000".
        type(check, R.id.etVerificationCode, "000000".equals(smsCode(check)) ? "111111" : "000000");
        tap(check.findViewById(R.id.btNextStep));
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        type(check, R.id.etVerificationCode, smsCode(check));
        tap(check.findViewById(R.id.btNextStep));

        // A correct code moves on to the screen where the new number is entered.
        VerifyPhoneActivity verify = follow(VerifyPhoneActivity.class);
        type(verify, R.id.etPhoneNum, "13955556666");
        tap(verify.findViewById(R.id.btVerification));
        waitFor(() -> !smsCode(verify).isEmpty());
        type(verify, R.id.etVerificationCode, smsCode(verify));
        tap(verify.findViewById(R.id.btNext));
        waitFor(verify::isFinishing);
        assertEquals("手机号修改完成", ShadowToast.getTextOfLatestToast());
        // The new number must show in the in-memory user and in the server row, so the test covers
        // both the local update and the request.
        assertEquals("13955556666", Current.getMyUser().getUserName());
        assertEquals("13955556666", server.table("drivers").get(0).get("userName").getAsString());
    }
}
