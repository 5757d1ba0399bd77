/*
 * Shared helpers reach into the 订单 page, and the other order tests use them: a reflective field
 * reader, tab and state-tab selectors, and a row binder. browsesWaybillsByState walks the page
 * from logged out, through paged loading and the back-to-top button, to confirming a pending
 * waybill and an emptied pending list. Server rows are edited directly, and the page reloads on
 * the EventBus strings "login" and "orderRefresh".
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.order;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.databinding.FragmentOrdersBinding;
import com.zenmevio.LuLian.databinding.FragmentOrdersListBinding;
import com.zenmevio.LuLian.databinding.ListitemOrdersBinding;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersFragmentTest extends AppTest {

    /**
     * Searches each class from the runtime class upwards. NoSuchFieldException is rethrown only
     * once the top class also lacks the field, and any reflection failure is wrapped in
     * RuntimeException.
     */
    public static Object field(Object o, String name) {
        try {
            for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(o);
                } catch (NoSuchFieldException e) {
                    if (c.getSuperclass() == null) throw e;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The 订单 tab of MainActivity, chosen through the bottom tab bar. */
    public static OrdersFragment ordersTab(MainActivity main) {
        // The bottom bar is tapped first, so the 订单 tab is selected before element 2 of the
        // fragments list is read.
        tap(main.findViewById(com.zenmevio.LuLian.R.id.ctlMain), "订单");
        return (OrdersFragment) ((List<?>) field(main, "fragments")).get(2);
    }

    /** Chooses a state tab of the 订单 page and returns its list binding. */
    public static FragmentOrdersListBinding stateTab(OrdersFragment orders, int tab) {
        FragmentOrdersBinding b = (FragmentOrdersBinding) field(orders, "binding");
        // The tab strip's first child holds the tab views in order. The same index picks the page
        // fragment from the fragments list.
        tap(((ViewGroup) b.tlOrder.getChildAt(0)).getChildAt(tab));
        Object page = ((List<?>) field(orders, "fragments")).get(tab);
        return (FragmentOrdersListBinding) field(page, "binding");
    }

    public static ListitemOrdersBinding row(FragmentOrdersListBinding list, int i) {
        // Binds to an already laid-out row view, so i counts only the rows currently attached.
        return ListitemOrdersBinding.bind(list.rlOrderList.getChildAt(i));
    }

    @Test
    public void browsesWaybillsByState() {
        MainActivity main = open(MainActivity.class);
        OrdersFragment orders = ordersTab(main);
        FragmentOrdersBinding b = (FragmentOrdersBinding) field(orders, "binding");
        // Before login, only the login prompt is shown and the content is hidden.
        assertEquals(View.VISIBLE, b.lyNoLogin.getVisibility());
        assertEquals(View.GONE, b.lyOrderContent.getVisibility());
        tap(b.btLogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        login("13900000000");
        // With the rows already on the server, the first load shows 10 rows and load-more brings
        // the total to 13.
        for (int i = 0; i < 11; i++) post("app/driver/orders/insert", "goodsId=501&driverId=100&carId=200&goodWeight=1");
        // three waybills assigned, the oldest last
        List<JsonObject> rows = server.table("orders");
        JsonObject oldest = rows.get(0);
        // The earliest createTime makes this row sort last among the three pending rows.
        oldest.addProperty("createTime", "2026-01-01 08:00:00");
        rows.get(2).addProperty("state", 0);
        rows.get(3).addProperty("state", 0);
        // Posting "login" makes the page reload as logged in.
        EventBus.getDefault().post("login");
        FragmentOrdersListBinding all = stateTab(orders, 0);
        waitFor(() -> all.rlOrderList.getChildCount() == 10);
        assertEquals(View.VISIBLE, b.lyOrderContent.getVisibility());
        assertNull(find(b.getRoot(), "去登陆"));
        all.srlOrderList.autoLoadMore();
        waitFor(() -> all.rlOrderList.getChildCount() == 13);
        // scrolling down shows back-to-top over the list, which stays where it was
        int[] listAt = new int[2], nowAt = new int[2];
        all.rlOrderList.getLocationInWindow(listAt);
        View last = row(all, 12).getRoot();
        seen(last);
        seen(all.imGoTop);
        all.rlOrderList.getLocationInWindow(nowAt);
        // Scrolling to the end and showing back-to-top leaves the list where it was, so the button
        // overlays the list.
        assertArrayEquals(listAt, nowAt);
        Rect shown = new Rect();
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
        tap(all.imGoTop);
        // Tapping back-to-top scrolls up and hides the button once the top is reached.
        waitFor(() -> all.imGoTop.getVisibility() == View.GONE);
        seen(row(all, 0).getRoot());

        FragmentOrdersListBinding pending = stateTab(orders, 1);
        waitFor(() -> pending.rlOrderList.getChildCount() == 3);
        ListitemOrdersBinding card = row(pending, 2);
        assertEquals("待确认", card.tvOrderState.getText().toString());
        assertEquals("王建国 新A12345", card.tvDriverPlate.getText().toString());
        assertEquals("天山煤业物流有限公司", card.tvEnterprise.getText().toString());
        assertEquals("￥ 900", card.tvOrderAmount.getText().toString());
        assertEquals(View.VISIBLE, card.tvCancelOrder.getVisibility());
        // at the list's end, with back-to-top showing, the last card's 确认接单 is clear of it
        seen(card.getRoot());
        seen(pending.imGoTop);
        tap(card.tvConfirmOrder);
        // Confirming the oldest row removes it from the pending tab and sets its state to 1.
        waitFor(() -> pending.rlOrderList.getChildCount() == 2);
        assertEquals(1, oldest.get("state").getAsInt());

        rows.get(2).addProperty("state", 99);
        rows.get(3).addProperty("state", 99);
        // "orderRefresh" reloads the list after the server edits, and the empty list shows
        // inListNull.
        EventBus.getDefault().post("orderRefresh");
        waitFor(() -> pending.rlOrderList.getChildCount() == 0);
        assertEquals(View.VISIBLE, pending.inListNull.getVisibility());
        FragmentOrdersListBinding cancelled = stateTab(orders, 8);
        // The two rows set to state 99 appear in the cancelled tab.
        waitFor(() -> cancelled.rlOrderList.getChildCount() == 2);
        assertEquals("已取消", row(cancelled, 0).tvOrderState.getText().toString());
    }
}
