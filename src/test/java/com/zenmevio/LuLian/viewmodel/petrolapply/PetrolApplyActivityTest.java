/*
 * Drives the oil-card settlement flow end to end under Robolectric, against the fake server that
 * AppTest provides. openOil edits the server's seeded driver and orders, logs in, and walks from
 * the main screen's 我的 tab into WithdrawActivity, whose first page lists the unsettled waybills.
 * The tests then select rows and start a recharge in PetrolApplyActivity. There they pick a card
 * type and a card number from dialogs, confirm with the cash password, and check the toasts, the
 * server's orders and payments tables, and the result handed back to the list. Robolectric does
 * not deliver activity results itself, so the tests pass them back by hand.
 */
package com.zenmevio.LuLian.viewmodel.petrolapply;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.changepassword.ChangePasswordActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.petrol.PetrolActivity;
import com.zenmevio.LuLian.viewmodel.withdraw.WithdrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zenmevio.LuLian.viewmodel.withdraw.WithdrawActivityTest.page;
import static com.zenmevio.LuLian.viewmodel.withdraw.WithdrawActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PetrolApplyActivityTest extends AppTest {
    /** The seeded driver, holding a 中石化 card, with both waybills finished (900 each), in 我的 > 加油卡. */
    private WithdrawActivity openOil(int userType, String password) {
        // The server's first driver row is changed in place before login, so the account fetched
        // after login carries this card number, user type and frozen amount (the 120.5 that
        // tvFrozen shows).
        JsonObject me = server.table("drivers").get(0);
        me.addProperty("sinopecOilCardNumber", "1000113100012345678");
        me.addProperty("userType", userType);
        me.getAsJsonObject("account").addProperty("freezeOilCost", 120.5);
        // Setting state 6 on every order puts both seeded waybills into the unsettled oil list,
        // which is why the tests wait for exactly two rows.
        for (JsonObject o : server.table("orders")) o.addProperty("state", 6);
        login("13900000000");
        // A null password skips setting the cash password, and the captain test relies on this to
        // reach the set-password prompt.
        if (password != null) post("app/driver/moneyapply/insertPwd", "cashCode=" + password);
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.ctlMain), "我的");
        // The 我的 page loads the account asynchronously, so the oil-card entry is tapped only after
        // the user name has arrived.
        waitFor(() -> Current.getMyAccount().getUserName() != null);
        tap(main.findViewById(R.id.lyOilCode));
        return follow(WithdrawActivity.class);
    }

    @Test
    public void rechargesTheChosenOilCard() throws Exception {
        // User type 1 with a cash password set takes the path where the account choice stays
        // hidden.
        WithdrawActivity w = openOil(1, "123456");
        assertEquals("油卡结算", text(w.getWindow().getDecorView(), R.id.txt_main_title));
        assertEquals("当前预付的油卡金额：120.5元，订单完成后方可提现。", text(w.getWindow().getDecorView(), R.id.tvFrozen));
        View unsettled = page(w, 0);
        ViewGroup rows = unsettled.findViewById(R.id.rvOil);
        waitFor(() -> rows.getChildCount() == 2);
        tap(unsettled.findViewById(R.id.cbAll));
        // Select-all sums both finished waybills: 900 + 900 gives 1800.0, and the apply screen
        // receives that same amount.
        assertEquals("1800.0", text(unsettled, R.id.tvLumpSum));
        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));

        PetrolApplyActivity apply = follow(PetrolApplyActivity.class);
        View screen = apply.getWindow().getDecorView();
        assertEquals("充值油卡", text(screen, R.id.txt_main_title));
        assertEquals("1800.0", text(screen, R.id.tvMoney));
        assertEquals(View.GONE, apply.findViewById(R.id.lyAccount).getVisibility());
        assertFalse(apply.findViewById(R.id.rbDriver).isShown());
        tap(apply.findViewById(R.id.lyOilCardType));
        assertEquals("选择油卡类型", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_Title));
        // Picking index 1 in the card-type dialog makes the card-number row appear, so a card
        // number must be chosen next.
        pick(1);
        assertEquals("中石化", text(screen, R.id.tvOilCardType));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.lyOilCardNumber).getVisibility());
        tap(apply.findViewById(R.id.tvOilCardNumber));
        // Index 1 of the card-number list differs from the number seeded on the driver, so the
        // payment assertions prove the chosen card is submitted, not the profile's card.
        pick(1);
        assertEquals("1000113100087654321", text(screen, R.id.tvOilCardNumber));

        tap(apply.findViewById(R.id.btSubmit));
        // A wrong password only raises a toast and leaves the screen open, so tapping submit again
        // reopens the password dialog.
        type(ShadowDialog.getLatestDialog().findViewById(R.id.txt_Pwd), "111111");
        assertEquals("提现密码错误，请重试。", ShadowToast.getTextOfLatestToast());
        tap(apply.findViewById(R.id.btSubmit));
        type(ShadowDialog.getLatestDialog().findViewById(R.id.txt_Pwd), "123456");
        waitFor(apply::isFinishing);
        assertEquals("充值申请提交成功", ShadowToast.getTextOfLatestToast());
        // On success every selected order's oilState becomes 1, and the first payment row records
        // the chosen card number.
        for (JsonObject o : server.table("orders")) assertEquals(1, o.get("oilState").getAsInt());
        assertTrue(server.table("payments").get(0).toString().contains("1000113100087654321"));
        assertEquals(1, server.table("payments").get(0).get("userType").getAsInt());   // the driver's own account, whatever the card type

        // This passes the apply screen's result back to the list, which then reloads, drops the
        // recharged rows and resets the sum to "0".
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        waitFor(() -> rows.findViewById(R.id.Lay_Main) == null);
        assertEquals("0", text(unsettled, R.id.tvLumpSum));
    }

    /** From the list on screen: picks the rows, 发起提现, 万金油, the password; returns the recharge screen. */
    private PetrolApplyActivity rechargeToWanjinyou(View unsettled, View row) {
        // row is either one row's Lay_Main or the select-all box, so this helper covers both a
        // single waybill and all of them.
        tap(row);
        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));
        PetrolApplyActivity apply = follow(PetrolApplyActivity.class);
        tap(apply.findViewById(R.id.lyOilCardType));
        // Index 0 in the card-type dialog lets submit go straight to the password dialog, with no
        // card number asked for.
        pick(0);
        tap(apply.findViewById(R.id.btSubmit));
        type(ShadowDialog.getLatestDialog().findViewById(R.id.txt_Pwd), "123456");
        return apply;
    }

    @Test
    public void theFirstRechargeToWanjinyouOpensTheAccount() throws Exception {
        WithdrawActivity w = openOil(1, "123456");
        View unsettled = page(w, 0);
        ViewGroup rows = unsettled.findViewById(R.id.rvOil);
        waitFor(() -> rows.getChildCount() == 2);
        PetrolApplyActivity apply = rechargeToWanjinyou(unsettled, rows.getChildAt(0).findViewById(R.id.Lay_Main));
        waitFor(apply::isFinishing);
        // The first recharge to that card type gives the user a number. After that, the
        // right-title link opens PetrolActivity, which loads the server's portal page with the
        // login phone as userName.
        waitFor(() -> Current.getMyUser().getNucarfNumber() != null);
        tap(w.findViewById(R.id.txt_right_title));
        WebView portal = follow(PetrolActivity.class).findViewById(R.id.webView);
        waitFor(() -> (server.baseUrl() + "nucarf?userName=13900000000").equals(shadowOf(portal).getLastLoadedUrl()));
    }

    @Test
    public void aWaybillRechargedMeanwhileIsRefused() throws Exception {
        WithdrawActivity w = openOil(1, "123456");
        View unsettled = page(w, 0);
        ViewGroup rows = unsettled.findViewById(R.id.rvOil);
        waitFor(() -> rows.getChildCount() == 2);
        JsonObject first = server.table("orders").get(0);
        // recharged from another phone while this list is on screen
        post("app/driver/settlement/oilApply", "cashCode=123456&userType=1&oilType=1&orderList=[\"" + first.get("id").getAsString() + "\"]");
        PetrolApplyActivity apply = rechargeToWanjinyou(unsettled, unsettled.findViewById(R.id.cbAll));
        String refused = "运单" + first.get("orderNum").getAsString() + "已申请充值油卡，请勿重复提交";
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // The refusal keeps the screen open and rejects the whole request, so the second waybill
        // stays at oilState 0.
        assertFalse(apply.isFinishing());
        assertEquals(0, server.table("orders").get(1).get("oilState").getAsInt());
    }

    @Test
    public void captainMustChooseAccountTypeAndCard() throws Exception {
        // User type 2 with no cash password: the captain path, where the account choice is shown
        // and the password must be set first.
        WithdrawActivity w = openOil(2, null);
        View unsettled = page(w, 0);
        ViewGroup rows = unsettled.findViewById(R.id.rvOil);
        waitFor(() -> rows.getChildCount() == 2);
        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));
        assertEquals("请选择您需要提现的订单", ShadowToast.getTextOfLatestToast());
        tap(rows.getChildAt(0).findViewById(R.id.Lay_Main));
        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));
        // With no cash password, the button routes to ChangePasswordActivity. Once the password is
        // set there, the same button goes on to the apply screen.
        assertEquals("请先设置提现密码后，再使用此功能", ShadowToast.getTextOfLatestToast());
        ChangePasswordActivity set = follow(ChangePasswordActivity.class);
        type(set.findViewById(R.id.etPwd), "123456");
        waitFor(set::isFinishing);

        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));
        PetrolApplyActivity apply = follow(PetrolApplyActivity.class);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.lyAccount).getVisibility());
        // Submit checks its fields in this order: account, then card type, then card number. Each
        // missing field stops with its own toast.
        tap(apply.findViewById(R.id.btSubmit));
        assertEquals("请选择充值账户", ShadowToast.getTextOfLatestToast());
        tap(apply.findViewById(R.id.rbOwen));
        tap(apply.findViewById(R.id.btSubmit));
        assertEquals("请选择油卡类型", ShadowToast.getTextOfLatestToast());
        tap(apply.findViewById(R.id.lyOilCardType));
        pick(1);
        tap(apply.findViewById(R.id.btSubmit));
        assertEquals("请选择油卡卡号", ShadowToast.getTextOfLatestToast());
        // A failed check stops before the password dialog, so the latest dialog is still the
        // picker and has no txt_Pwd.
        Dialog last = ShadowDialog.getLatestDialog();
        assertTrue(last.findViewById(R.id.txt_Pwd) == null);
    }
}
