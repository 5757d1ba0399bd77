/*
 * Sets a first withdrawal password from the 我的 tab. It checks that both the local account and the
 * server's driver row store the MD5 of the MD5 of the typed digits. The test waits for the account
 * user name before navigating, so the tab acts on a loaded account.
 */
package com.zenmevio.LuLian.viewmodel.changepassword;

import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.xuexiang.xutil.security.CipherUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ChangePasswordActivityTest extends AppTest {
    @Test
    public void setsTheWithdrawalPasswordFromTheUserTab() {
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        waitFor(() -> Current.getMyAccount().getUserName() != null);
        tap(main.findViewById(R.id.ctlMain), "我的");
        tap(main.findViewById(R.id.lyWithdrawPwd));
        ChangePasswordActivity set = follow(ChangePasswordActivity.class);
        assertEquals("设置提现密码", ((TextView) set.findViewById(R.id.txt_main_title)).getText().toString());
        // Only the six digits are typed with no button tap, and the screen then finishes on its
        // own.
        type(set.findViewById(R.id.etPwd), "246810");
        waitFor(set::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        String hash = CipherUtils.md5(CipherUtils.md5("246810"));
        assertEquals(hash, Current.getMyAccount().getCashCode());
        assertEquals(hash, server.table("drivers").get(0).getAsJsonObject("account").get("cashCode").getAsString());
    }
}
