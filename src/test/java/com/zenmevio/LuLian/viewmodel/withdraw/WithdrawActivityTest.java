/*
 * Drives freight withdrawal against the test server's tables: openFreight changes every orders
 * row, opens MainActivity's 我的 tab and follows its freight entry into WithdrawActivity, whose tab
 * pages page reaches by reflection. The tests then pick waybills, go on to MoneyApplyActivity,
 * choose a card and confirm with the withdrawal password. They check both the screens and the
 * server rows. They cover a full withdrawal, a waybill withdrawn elsewhere while the list is
 * shown, and the prerequisites asked for when no password or card exists.
 */
package com.zenmevio.LuLian.viewmodel.withdraw;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.authentication.AuthenticationActivity;
import com.zenmevio.LuLian.viewmodel.bank.BankInfoActivity;
import com.zenmevio.LuLian.viewmodel.changepassword.ChangePasswordActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.orderdetail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WithdrawActivityTest extends AppTest {
    /**
     * A missing view gives a NullPointerException, and a view that is not a TextView gives a
     * ClassCastException.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The page of the given tab (0 未结算, 1 结算中, 2 已结算). */
    @SuppressWarnings("unchecked")
    public static View page(WithdrawActivity w, int tab) throws Exception {
        // Reads WithdrawActivity's private fragments list; the returned view is null while that
        // fragment has no view yet.
        Field f = WithdrawActivity.class.getDeclaredField("fragments");
        f.setAccessible(true);
        return ((List<Fragment>) f.get(w)).get(tab).getView();
    }

    /** With the seeded driver's two waybills finished (900 each), opens 我的 > 运费. */
    WithdrawActivity openFreight() {
        // Rows of the server's orders table are changed in place before any screen opens.
        for (JsonObject o : server.table("orders")) o.addProperty("state", 6);
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.ctlMain), "我的");
        waitFor(() -> Current.getMyAccount().getUserName() != null);
        tap(main.findViewById(R.id.lyPendingShipping));
        return follow(WithdrawActivity.class);
    }

    @Test
    public void withdrawsTheChosenWaybillsToTheChosenCard() throws Exception {
        // A freezeFreight of 350 on the first driver's account is what tvFrozen must show as
        // 350.0.
        server.table("drivers").get(0).getAsJsonObject("account").addProperty("freezeFreight", 350);
        login("13900000000");
        // The password set here, 123456, is the one accepted later; 111111 is refused.
        post("app/driver/moneyapply/insertPwd", "cashCode=123456");
        post("app/driver/driverbank/insert", "bankId=61&bankCode=6222020000000001&trueName=王建国&openingBank=天山支行");
        post("app/driver/driverbank/insert", "bankId=66&bankCode=6225880000000002&trueName=王建国&openingBank=新市支行");
        WithdrawActivity w = openFreight();
        assertEquals("运费结算", text(w.getWindow().getDecorView(), R.id.txt_main_title));
        assertEquals("当前预付的运费金额：350.0元，订单完成后方可提现。", text(w.getWindow().getDecorView(), R.id.tvFrozen));
        View unsettled = page(w, 0);
        ViewGroup rows = unsettled.findViewById(R.id.rvOil);
        waitFor(() -> rows.getChildCount() == 2);
        // One tapped row totals 900.0; cbAll then selects both rows, 2 × 900 = 1800.0.
        tap(rows.getChildAt(0).findViewById(R.id.Lay_Main));
        assertEquals("900.0", text(unsettled, R.id.tvLumpSum));
        tap(unsettled.findViewById(R.id.cbAll));
        assertEquals("1800.0", text(unsettled, R.id.tvLumpSum));
        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));

        MoneyApplyActivity apply = follow(MoneyApplyActivity.class);
        assertEquals("1800.0", text(apply.getWindow().getDecorView(), R.id.tvMoney));
        // The first bound card is preselected, so the test waits for its label, which holds the
        // issuer, the holder and the last four digits 0001.
        waitFor(() -> text(apply.getWindow().getDecorView(), R.id.tvSelectBank).equals("中国工商银行 (王建国，0001)"));
        tap(apply.findViewById(R.id.lySelectBank));
        Dialog banks = ShadowDialog.getLatestDialog();
        assertEquals("选择提现银行卡", text(banks.getWindow().getDecorView(), R.id.txt_Title));
        // Index 1 is the second bound card, ending 0002.
        tapItem(banks.findViewById(R.id.listView), 1);
        assertEquals("招商银行 (王建国，0002)", text(apply.getWindow().getDecorView(), R.id.tvSelectBank));

        tap(apply.findViewById(R.id.btWithdraw));
        // A wrong password gives an error toast, and the withdraw button must be tapped again to
        // get a new password dialog.
        type(ShadowDialog.getLatestDialog().findViewById(R.id.txt_Pwd), "111111");
        assertEquals("提现密码错误，请重试。", ShadowToast.getTextOfLatestToast());
        tap(apply.findViewById(R.id.btWithdraw));
        type(ShadowDialog.getLatestDialog().findViewById(R.id.txt_Pwd), "123456");
        // After the right password, MoneyApplyActivity finishes with RESULT_OK and every order's
        // settleState is 1.
        waitFor(apply::isFinishing);
        assertEquals("提现申请提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(apply).getResultCode());
        for (JsonObject o : server.table("orders")) assertEquals(1, o.get("settleState").getAsInt());

        ViewGroup settling = page(w, 1).findViewById(R.id.rvOil);
        // Without any tap the lists update: page 0's list loses its rows and the settling page
        // shows both waybills.
        waitFor(() -> rows.findViewById(R.id.Lay_Main) == null && settling.getChildCount() == 2);
        tap(w.findViewById(R.id.tlOil), "结算中");
        assertFalse(page(w, 1).findViewById(R.id.btInitiateWithdrawal).isShown());
        tap(settling.getChildAt(0));
        // A settling row opens OrderDetailActivity with that order's id in the orderInfo extra.
        assertEquals(server.table("orders").get(0).get("id").getAsString(), follow(OrderDetailActivity.class).getIntent().getStringExtra("orderInfo"));
    }

    @Test
    public void aWaybillWithdrawnMeanwhileIsRefused() throws Exception {
        login("13900000000");
        post("app/driver/moneyapply/insertPwd", "cashCode=123456");
        post("app/driver/driverbank/insert", "bankId=61&bankCode=6222020000000001&trueName=王建国&openingBank=天山支行");
        WithdrawActivity w = openFreight();
        View unsettled = page(w, 0);
        ViewGroup rows = unsettled.findViewById(R.id.rvOil);
        waitFor(() -> rows.getChildCount() == 2);
        JsonObject first = server.table("orders").get(0);
        String bankId = server.table("banks").get(0).get("id").getAsString();
        // withdrawn from another phone while this list is on screen
        post("app/driver/settlement/insert", "cashCode=123456&bankId=" + bankId + "&orderList=[\"" + first.get("id").getAsString() + "\"]");
        // cbAll still selects both shown rows, including the one the server has already settled.
        tap(unsettled.findViewById(R.id.cbAll));
        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));
        MoneyApplyActivity apply = follow(MoneyApplyActivity.class);
        waitFor(() -> text(apply.getWindow().getDecorView(), R.id.tvSelectBank).contains("0001"));
        tap(apply.findViewById(R.id.btWithdraw));
        type(ShadowDialog.getLatestDialog().findViewById(R.id.txt_Pwd), "123456");
        // The expected refusal names the settled waybill by its orderNum.
        String refused = "运单" + first.get("orderNum").getAsString() + "已申请提现，请勿重复提交";
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves MoneyApplyActivity open, the second order unsettled and the payments
        // table at one row.
        assertFalse(apply.isFinishing());
        assertEquals(0, server.table("orders").get(1).get("settleState").getAsInt());
        assertEquals(1, server.table("payments").size());
    }

    @Test
    public void asksForWaybillsThenAPasswordThenACard() throws Exception {
        // No password or card is set up first, so each prerequisite is met only when the flow asks
        // for it.
        login("13900000000");
        WithdrawActivity w = openFreight();
        View unsettled = page(w, 0);
        ViewGroup rows = unsettled.findViewById(R.id.rvOil);
        waitFor(() -> rows.getChildCount() == 2);
        // With nothing chosen, the waybill check fires first; once a row is chosen, the missing
        // password is reported and ChangePasswordActivity opens.
        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));
        assertEquals("请选择您需要提现的订单", ShadowToast.getTextOfLatestToast());
        tap(rows.getChildAt(1).findViewById(R.id.Lay_Main));
        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));
        assertEquals("请先设置提现密码后，再使用此功能", ShadowToast.getTextOfLatestToast());
        ChangePasswordActivity set = follow(ChangePasswordActivity.class);
        type(set.findViewById(R.id.etPwd), "123456");
        waitFor(set::isFinishing);

        // After the password screen finishes, the same button reaches MoneyApplyActivity.
        tap(unsettled.findViewById(R.id.btInitiateWithdrawal));
        MoneyApplyActivity apply = follow(MoneyApplyActivity.class);
        tap(apply.findViewById(R.id.btWithdraw));
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        tap(apply.findViewById(R.id.lySelectBank));
        // With no card bound, the picker shows a prompt whose confirm button opens
        // BankInfoActivity.
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals("未绑定银行卡，请绑定后再使用此功能", text(none.getWindow().getDecorView(), R.id.txt_Content));
        tap(none.findViewById(R.id.btn_Comfirm));
        BankInfoActivity info = follow(BankInfoActivity.class);
        type(info.findViewById(R.id.etBankCode), "6222020000000003");
        type(info.findViewById(R.id.etOpeningBank), "天山支行");
        tap(info.findViewById(R.id.tvSelectIssuer));
        pick("中国工商银行");
        tap(info.findViewById(R.id.btSubmit));
        // The card added there becomes MoneyApplyActivity's selection, ending 0003, without
        // another pick.
        waitFor(() -> text(apply.getWindow().getDecorView(), R.id.tvSelectBank).equals("中国工商银行 (王建国，0003)"));

        tap(apply.findViewById(R.id.btWithdraw));
        // Tapping txt_WPwd in the password dialog opens AuthenticationActivity and finishes
        // MoneyApplyActivity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_WPwd));
        follow(AuthenticationActivity.class);
        assertTrue(apply.isFinishing());
    }
}
