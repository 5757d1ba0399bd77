/*
 * Covers the code screen in the SMS flow, in the internal build, and when opened without a phone.
 * enterPhone fills the phone, ticks the agreement, taps next and follows into LoginCodeActivity;
 * codeInput returns the inner EditText of the verify-code widget. The SMS test reads the private
 * field code by reflection to learn what was sent. It types a differing code first, then the right
 * one, and checks the saved token, user, account and banner, and the position the server stored
 * for the driver. The internal-build test sets the system property lulian.isInside to "1" and
 * types unique codes instead of an SMS code.
 */
package com.zenmevio.LuLian.viewmodel.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.dialogutils.LoadingDialog;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.noonesdk.RecordingCloudPushService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginCodeActivityTest extends AppTest {

    /** Walks from LoginActivity (phone typed, agreement ticked) to the code screen. */
    private LoginCodeActivity enterPhone(LoginActivity login, String phone) {
        seen(login.findViewById(R.id.etPhone));
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        // A tap ticks the checkbox only if it starts unticked; once ticked, btNext goes straight
        // on without the consent dialog.
        tap(login.findViewById(R.id.cbIsSelect));
        tap(login.findViewById(R.id.btNext));
        return follow(LoginCodeActivity.class);
    }

    private static EditText codeInput(LoginCodeActivity screen) {
        // Read again on each use, so every call returns the widget's current inner field.
        EditText input = ((VerifyCodeEditText) screen.findViewById(R.id.etCode)).getEditText();
        seen(input);
        return input;
    }

    /** S4: from the banner's 去登陆, the code the server sent signs the driver in after a wrong one is refused; token, user, account and position are kept and the main screen hears "login". */
    @Test
    public void smsCodeSignsIn() throws Exception {
        // The device fix is set before launch; the driver's stored aMapLat later matches it.
        deviceIsAt(43.83, 87.62);
        MainActivity main = open(MainActivity.class);
        assertEquals("去登陆", ((TextView) main.findViewById(R.id.tvUserState)).getText().toString());
        tap(main.findViewById(R.id.lyCertification));
        LoginCodeActivity screen = enterPhone(follow(LoginActivity.class), "13900000000");
        assertEquals("验证码已发送至 13900000000", ((TextView) screen.findViewById(R.id.tvPhone)).getText().toString());
        // getDeclaredField throws NoSuchFieldException if the field is absent, hence the throws
        // clause on the test.
        Field sent = LoginCodeActivity.class.getDeclaredField("code");
        sent.setAccessible(true);
        // The field stays empty until the code request returns, so the test waits for it.
        waitFor(() -> !fieldOf(sent, screen).isEmpty());
        String code = fieldOf(sent, screen);

        // Changes only the first digit, '9' to '0' and any other digit to '9', so "123456" becomes
        // "923456"; the length is kept so the input still completes.
        codeInput(screen).setText(code.charAt(0) == '9' ? "0" + code.substring(1) : "9" + code.substring(1));
        assertEquals("验证码输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // A wrong code also clears the input.
        assertEquals("", codeInput(screen).getText().toString());
        codeInput(screen).setText(code);
        waitFor(screen::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreUtil.ReadData(app(), "Tonken").isEmpty());
        assertEquals("王建国", Current.getMyUser().getTrueName());
        assertEquals(1200.5, Current.getMyAccount().getAccountBalance(), 0.001);
        assertEquals(View.GONE, main.findViewById(R.id.lyCertification).getVisibility());
        JsonObject driver = server.table("drivers").stream().filter(d -> d.get("id").getAsString().equals("100")).findFirst().get();
        assertEquals(43.83, driver.get("aMapLat").getAsDouble(), 0.001);
        // No push consent was written in this test, and the push account stays unbound.
        assertNull(((RecordingCloudPushService) PushServiceFactory.getCloudPushService()).getAccount());
    }

    /** S4 internal build: the unique code signs in through the business login, no SMS; a wrong code shows the server's message and closes the loading. */
    @Test
    public void internalBuildSignsInWithUniqueCode() {
        System.setProperty("lulian.isInside", "1");
        LoginActivity login = open(LoginActivity.class);
        assertEquals("业务登录", ((TextView) login.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("请输入司机手机号码", ((TextView) login.findViewById(R.id.tvMemo)).getText().toString());
        LoginCodeActivity screen = enterPhone(login, "13900000000");
        assertEquals("请输入唯一码", ((TextView) screen.findViewById(R.id.tvPhone)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btGetCode).getVisibility());

        codeInput(screen).setText("100002");
        // A wrong unique code shows the server's message, the loading dialog is closed, and no
        // token is saved.
        waitFor(() -> "唯一码错误，请核对后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SharedPreUtil.ReadData(app(), "Tonken").isEmpty());
        codeInput(screen).setText("");
        codeInput(screen).setText("100001");
        waitFor(screen::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreUtil.ReadData(app(), "Tonken").isEmpty());
        assertEquals("13900000000", Current.getMyUser().getUserName());
        // In the internal build, reopening MainActivity leaves the token empty, yet the banner
        // stays hidden.
        MainActivity main = open(MainActivity.class);
        assertTrue(SharedPreUtil.ReadData(app(), "Tonken").isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.lyCertification).getVisibility());
    }

    /** S4: the code screen without a phone says so and asks for no code. */
    @Test
    public void missingPhoneIsReported() {
        // The intent carries no "phone" extra.
        open(LoginCodeActivity.class, new Intent(app(), LoginCodeActivity.class));
        assertEquals("发生错误，请后退重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Wraps IllegalAccessException in an unchecked exception so the waitFor lambda can read the
     * field without handling a checked exception.
     */
    private static String fieldOf(Field f, Object o) {
        try {
            return (String) f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
