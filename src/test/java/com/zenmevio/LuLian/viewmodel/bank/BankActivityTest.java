/*
 * Robolectric tests for the bank card list. A verified driver with four cards posted through the
 * server sees them in order and deletes one after confirming. An unverified driver is stopped with
 * a toast before either the card list or the withdrawal password screen opens.
 */
package com.zenmevio.LuLian.viewmodel.bank;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BankActivityTest extends AppTest {
    @Test
    public void listsTwoCardsAndDeletesOne() {
        login("13900000000");
        post("app/driver/driverbank/insert", "bankId=61&bankCode=6222020000000001&trueName=王建国&openingBank=天山支行");
        post("app/driver/driverbank/insert", "bankId=66&bankCode=6225880000000002&trueName=王建国&openingBank=新市支行");
        post("app/driver/driverbank/insert", "bankId=63&bankCode=6228480000000003&trueName=王建国&openingBank=友好路支行");
        post("app/driver/driverbank/insert", "bankId=64&bankCode=6217000000000004&trueName=王建国&openingBank=河北路支行");
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.ctlMain), "我的");
        tap(main.findViewById(R.id.lyBank));
        BankActivity bank = follow(BankActivity.class);
        ViewGroup rows = bank.findViewById(R.id.rlBank);
        // Rows appear in insertion order, so row 0 is the first posted card, bankId 61, shown with
        // its issuer name and branch.
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("中国工商银行", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_BankName)).getText().toString());
        assertEquals("天山支行", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_OpeningBank)).getText().toString());

        // Deleting the last row leaves the first card at the top and three records in the banks
        // table.
        tap(rows.getChildAt(3), "删除");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定删除此条信息吗？", ((TextView) ask.findViewById(R.id.txt_Content)).getText().toString());
        tap(ask.findViewById(R.id.btn_Comfirm));
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("银行卡已删除", ShadowToast.getTextOfLatestToast());
        assertEquals("6222020000000001", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_Code)).getText().toString());
        assertEquals(3, server.table("banks").size());
    }

    @Test
    public void unverifiedDriverGetsNeitherCardsNorPassword() {
        login("13911112222");
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.ctlMain), "我的");
        tap(main.findViewById(R.id.lyBank));
        assertEquals("资料认证成功后才能使用此功能", ShadowToast.getTextOfLatestToast());
        // Clearing toasts means the next assertion comes from the second tap's own refusal, not
        // from the earlier toast still in place.
        ShadowToast.reset();
        tap(main.findViewById(R.id.lyWithdrawPwd));
        assertEquals("资料认证成功后才能使用此功能", ShadowToast.getTextOfLatestToast());
        // Neither tap may start an activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
