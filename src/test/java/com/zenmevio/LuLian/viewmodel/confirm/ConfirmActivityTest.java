/*
 * Tests accepting assigned waybills from the pending tab of the orders screen. Each test inserts
 * an order through the server endpoint and then blanks some fields of its server row, so the
 * pending tab holds the seeded order plus this bare one. A bare order opens ConfirmActivity, where
 * a car is picked on CarsActivity and the protocol screen must be agreed. The results of those
 * child screens are passed back by returnResult. Assertions read both the UI and the server rows,
 * and later server changes are visible through the objects that order returns.
 */
package com.zenmevio.LuLian.viewmodel.confirm;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityConfirmBinding;
import com.zenmevio.LuLian.databinding.ActivityProtocolBinding;
import com.zenmevio.LuLian.databinding.FragmentOrdersListBinding;
import com.zenmevio.LuLian.viewmodel.car.CarsActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragment;
import com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest;
import com.zenmevio.LuLian.databinding.ListitemOrdersBinding;
import com.zenmevio.LuLian.viewmodel.protocol.ProtocolActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.field;
import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.ordersTab;
import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.stateTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmActivityTest extends AppTest {

    /**
     * Looks up an order row in the server table by id; get() throws NoSuchElementException when no
     * row matches.
     */
    private JsonObject order(String id) {
        return server.table("orders").stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().get();
    }

    /**
     * Scans the rendered rows for the one whose driver-and-plate text equals driverPlate exactly,
     * and fails with the missing text otherwise.
     */
    private static ListitemOrdersBinding row(FragmentOrdersListBinding list, String driverPlate) {
        for (int i = 0; i < list.rlOrderList.getChildCount(); i++)
            if (OrdersFragmentTest.row(list, i).tvDriverPlate.getText().toString().equals(driverPlate)) return OrdersFragmentTest.row(list, i);
        throw new AssertionError("no row " + driverPlate);
    }

    /** Passes the result an activity set on finishing back to the activity that started it. */
    private void returnResult(Activity from, Activity to) {
        // Runs queued main-thread work for up to a second, so the child screen has set its result
        // before the result is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Peeking returns the request still queued on the parent, which is the one the result must
        // answer.
        Intent started = shadowOf(to).peekNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Lets the parent react to the result before the caller asserts.
        settle();
    }

    @Test
    public void confirmsAssignedWaybillDirectlyOrByPickingCarAndDriver() {
        login("13900000000");
        // The insert endpoint returns the new order's id, and the row is then looked up so the
        // test can edit it in place.
        JsonObject bare = order(post("app/driver/orders/insert", "goodsId=501&driverId=100&carId=200&goodWeight=5").getAsString());
        // State 0 with empty car and driver fields makes this an order with no car yet, so the
        // confirm button sends it to ConfirmActivity instead of confirming at once.
        bare.addProperty("state", 0);
        for (String k : new String[]{"carId", "carNum", "driverId", "trueName"}) bare.addProperty(k, "");
        bare.addProperty("memberId", "100");
        OrdersFragment orders = ordersTab(open(MainActivity.class));
        FragmentOrdersListBinding pending = stateTab(orders, 1);
        // The two rows are the pre-seeded order and the bare one.
        waitFor(() -> pending.rlOrderList.getChildCount() == 2);

        // the seeded order has a checked car: 确认接单 confirms it at once
        tap(row(pending, "王建国 新A12345").tvConfirmOrder);
        // A confirmed order leaves the pending tab, so only the bare one remains.
        waitFor(() -> pending.rlOrderList.getChildCount() == 1);
        assertEquals("已接单", ShadowToast.getTextOfLatestToast());
        // Order "300" is the row shown with a car, and confirming it sets state 1 on the server.
        assertEquals(1, order("300").get("state").getAsInt());

        // no car yet: pick one (and the driver himself) on ConfirmActivity, then agree to the protocol
        tap(OrdersFragmentTest.row(pending, 0).tvConfirmOrder);
        ConfirmActivity confirm = follow(ConfirmActivity.class);
        // binding is a private field, so field() reads it reflectively.
        ActivityConfirmBinding b = (ActivityConfirmBinding) field(confirm, "binding");
        assertEquals("自卸", b.tvSelectModel.getText().toString());
        assertEquals("9.6米", b.tvChooseCaptain.getText().toString());
        // The driver name is filled asynchronously, so the test waits for it instead of asserting
        // at once.
        waitFor(() -> "王建国".contentEquals(b.tvChooseDriver.getText()));
        pickCar(confirm);
        assertEquals("新A12345", b.tvSelectVehicle.getText().toString());
        // The button label changes to this once a fitting car is chosen; with an unfit car it
        // keeps the prompt text, as the second test shows.
        assertEquals("确认承运", b.btConfirm.getText().toString());

        tap(b.btConfirm);
        ProtocolActivity protocol = follow(ProtocolActivity.class);
        tap(((ActivityProtocolBinding) field(protocol, "binding")).tvSumbet);
        // ConfirmActivity only submits after it receives the protocol's result; without
        // returnResult the agreement never reaches it.
        returnResult(protocol, confirm);
        waitFor(confirm::isFinishing);
        assertEquals("确认车辆与司机成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bare.get("state").getAsInt());
        // The submit writes the picked car's id onto the bare order.
        assertEquals("200", bare.get("carId").getAsString());
        waitFor(() -> pending.rlOrderList.getChildCount() == 0);
    }

    @Test
    public void refusesMissingCarUnfitCarBarredAccountsAndUnagreedProtocol() {
        login("13900000000");
        // Here only the car fields are blanked and the driver is kept, so the row reads as the
        // driver name followed by a space and an empty plate.
        JsonObject bare = order(post("app/driver/orders/insert", "goodsId=502&driverId=100&carId=200&goodWeight=5").getAsString());
        bare.addProperty("state", 0);
        for (String k : new String[]{"carId", "carNum"}) bare.addProperty(k, "");
        FragmentOrdersListBinding pending = stateTab(ordersTab(open(MainActivity.class)), 1);
        waitFor(() -> pending.rlOrderList.getChildCount() == 2);
        tap(row(pending, "王建国 ").tvConfirmOrder);
        ConfirmActivity confirm = follow(ConfirmActivity.class);
        ActivityConfirmBinding b = (ActivityConfirmBinding) field(confirm, "binding");
        waitFor(() -> "王建国".contentEquals(b.tvChooseDriver.getText()));
        tap(b.btConfirm);
        // With no car picked, the confirm button only shows this error toast.
        assertEquals("数据错误，请稍后再试", ShadowToast.getTextOfLatestToast());

        // 自卸 9.6 m where 高栏 13 m is asked for
        pickCar(confirm);
        // The mismatch dialog shows the picked car's type, and the button stays disabled with its
        // prompt text.
        assertEquals("自卸", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_Type2)).getText().toString());
        assertFalse(b.btConfirm.isEnabled());
        assertEquals("请选择车辆和司机", b.btConfirm.getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));

        // Setting the car's type and length ids to the ones the order asks for makes the next pick
        // fit, which enables the button.
        server.table("cars").get(0).addProperty("carTypeId", 11);
        server.table("cars").get(0).addProperty("carLengthId", 25);
        pickCar(confirm);
        assertTrue(b.btConfirm.isEnabled());
        // The account state is checked on each tap: states 4 and 2 each give their own refusal
        // toast, and state 1 lets the flow reach the protocol screen.
        Current.getMyUser().setState(4);
        tap(b.btConfirm);
        assertEquals("您的账号被禁止承运，无法承运", ShadowToast.getTextOfLatestToast());
        Current.getMyUser().setState(2);
        tap(b.btConfirm);
        assertEquals("您的账号已被冻结，无法承运", ShadowToast.getTextOfLatestToast());
        Current.getMyUser().setState(1);
        tap(b.btConfirm);
        ProtocolActivity protocol = follow(ProtocolActivity.class);
        // tvClean declines the protocol, so the returned result carries no agreement.
        tap(((ActivityProtocolBinding) field(protocol, "binding")).tvClean);
        returnResult(protocol, confirm);
        assertEquals("请阅读并同意运输协议", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        // The declined order stays at state 0 on the server.
        assertEquals(0, bare.get("state").getAsInt());
    }

    /**
     * Opens the car picker, taps the first listed car and hands the choice back; callers read the
     * outcome from the binding or from the latest dialog.
     */
    private void pickCar(ConfirmActivity confirm) {
        tap(((ActivityConfirmBinding) field(confirm, "binding")).tvSelectVehicle);
        CarsActivity cars = follow(CarsActivity.class);
        ViewGroup list = cars.findViewById(R.id.rvCars);
        waitFor(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
        returnResult(cars, confirm);
    }
}
