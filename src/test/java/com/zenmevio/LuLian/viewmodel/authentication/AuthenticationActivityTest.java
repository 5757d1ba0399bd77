/*
 * Robolectric tests for retrieving the withdrawal password by SMS code, and for the phone and code
 * checks on the verification screen. The first test sets a cash code through the server and walks
 * from the user tab to the verification screen. It then reads the sent code from the activity's
 * private field, sets a new password and checks its stored hash.
 */
package com.zenmevio.LuLian.viewmodel.authentication;

import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.SelectPresentationActivity;
import com.zenmevio.LuLian.viewmodel.changepassword.ChangePasswordActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.xuexiang.xutil.security.CipherUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

public class AuthenticationActivityTest extends AppTest {
    @Test
    public void retrievesTheWithdrawalPasswordBySmsCode() throws Exception {
        login("13900000000");
        post("app/driver/moneyapply/insertPwd", "cashCode=123456");
        MainActivity main = open(MainActivity.class);
        waitFor(() -> Current.getMyAccount().getUserName() != null);
        tap(main.findViewById(R.id.ctlMain), "我的");
        tap(main.findViewById(R.id.lyWithdrawPwd));
        SelectPresentationActivity select = follow(SelectPresentationActivity.class);
        tap(select.findViewById(R.id.lyRetrieveWithdrawalPassword));
        AuthenticationActivity auth = follow(AuthenticationActivity.class);
        assertEquals("13900000000", ((TextView) auth.findViewById(R.id.tvUserPhone)).getText().toString());

        tap(auth.findViewById(R.id.btGetCode));
        Field sent = AuthenticationActivity.class.getDeclaredField("code");
        sent.setAccessible(true);
        // Polls by reflection until the code field holds something other than an empty string, so
        // the sent code can be read below.
        waitFor(() -> {
            try {
                return !"".equals(sent.get(auth));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        String code = (String) sent.get(auth);
        // Types a code that always differs from the sent one, so the first verify must fail. It
        // uses 111111 when the sent code is 000000, and 000000 otherwise.
        type(auth, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        tap(auth.findViewById(R.id.btPhoneVerify));
        assertEquals("验证码输入错误，请重新填写", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.etCode, code);
        tap(auth.findViewById(R.id.btPhoneVerify));
        ChangePasswordActivity set = follow(ChangePasswordActivity.class);
        type(set.findViewById(R.id.etPwd), "135790");
        // Typing the six digits alone is expected to finish the set-password screen; no submit
        // button is tapped.
        waitFor(set::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        // The stored cashCode is expected to be MD5 applied twice to the new password.
        assertEquals(CipherUtils.md5(CipherUtils.md5("135790")), server.table("drivers").get(0).getAsJsonObject("account").get("cashCode").getAsString());
    }

    @Test
    public void wantsAPhoneAndACode() {
        login("13900000000");
        AuthenticationActivity auth = open(AuthenticationActivity.class);
        // The checks are exercised in order: an empty phone, a seven-digit phone, then a valid
        // phone with no code.
        type(auth, R.id.tvUserPhone, "");
        tap(auth.findViewById(R.id.btGetCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.tvUserPhone, "1390000");
        tap(auth.findViewById(R.id.btGetCode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.tvUserPhone, "13900000000");
        tap(auth.findViewById(R.id.btPhoneVerify));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }
}
