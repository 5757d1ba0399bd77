/*
 * Changes an existing withdrawal password through the select screen reached from the 我的 tab.
 * openChange first stores 123456 on the server, so the same entry that opens the set screen in
 * ChangePasswordActivityTest leads to the choice screen here. submit fills all three fields, taps
 * confirm and returns the newest toast, so each check reads the message of its own attempt.
 */
package com.zenmevio.LuLian.viewmodel.changepassword;

import android.app.Activity;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.SelectPresentationActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.xuexiang.xutil.security.CipherUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class PresentationPasswordActivityTest extends AppTest {
    private PresentationPasswordActivity openChange() {
        login("13900000000");
        post("app/driver/moneyapply/insertPwd", "cashCode=123456");
        MainActivity main = open(MainActivity.class);
        waitFor(() -> Current.getMyAccount().getUserName() != null);
        tap(main.findViewById(R.id.ctlMain), "我的");
        tap(main.findViewById(R.id.lyWithdrawPwd));
        SelectPresentationActivity select = follow(SelectPresentationActivity.class);
        tap(select.findViewById(R.id.lyChangeManifestPassword));
        return follow(PresentationPasswordActivity.class);
    }

    private static String submit(Activity a, String old, String pwd, String again) {
        type(a.findViewById(R.id.etOldPsd), old);
        type(a.findViewById(R.id.etNewPsd), pwd);
        type(a.findViewById(R.id.etNewPsdAgain), again);
        tap(a.findViewById(R.id.tvPadSure));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changesTheWithdrawalPassword() {
        PresentationPasswordActivity change = openChange();
        submit(change, "123456", "654321", "654321");
        waitFor(change::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        String hash = CipherUtils.md5(CipherUtils.md5("654321"));
        assertEquals(hash, Current.getMyAccount().getCashCode());
        assertEquals(hash, server.table("drivers").get(0).getAsJsonObject("account").get("cashCode").getAsString());
    }

    @Test
    public void checksTheOldAndNewPasswords() {
        PresentationPasswordActivity change = openChange();
        assertEquals("请输入旧密码", submit(change, "", "654321", "654321"));
        assertEquals("请输入新密码", submit(change, "123456", "", "654321"));
        assertEquals("请再次输入新密码", submit(change, "123456", "654321", ""));
        // Checks fire in this order: empty fields first, then a wrong old password, then a new
        // password equal to the old one, then a mismatch.
        assertEquals("旧密码输入不正确，请检验", submit(change, "111111", "654321", "654321"));
        assertEquals("新密码不能与旧密码相同", submit(change, "123456", "123456", "123456"));
        assertEquals("两次输入密码不一致，请修改", submit(change, "123456", "654321", "654322"));
        // Once pending work settles, the server still holds the double MD5 of 123456, so no failed
        // attempt changed it.
        settle();
        assertEquals(CipherUtils.md5(CipherUtils.md5("123456")), server.table("drivers").get(0).getAsJsonObject("account").get("cashCode").getAsString());
    }
}
