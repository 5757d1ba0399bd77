/*
 * Robolectric tests for the row actions on the state tabs of the 订单 page: cancelling, applying to
 * cancel, confirming loading, the gates on confirming, and a captain's view. A test logs in and
 * may insert a waybill through a server post. It then opens MainActivity with tab(), taps row
 * buttons and their dialogs, and checks the toasts and the server's orders, goods and logs tables.
 * Tabs are chosen with the ordersTab, stateTab and row helpers of OrdersFragmentTest. The tests
 * use tab 1 for pending waybills, tab 2 for accepted ones and tab 8 for cancelled ones.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.databinding.FragmentOrdersListBinding;
import com.zenmevio.LuLian.databinding.ListitemOrdersBinding;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.viewmodel.carinfo.CarInfoActivity;
import com.zenmevio.LuLian.viewmodel.confirm.ConfirmActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.ordersTab;
import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.row;
import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.stateTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderListFragmentTest extends AppTest {
    private MainActivity main;

    private JsonObject order(String id) {
        // Matches on the id as a string. get() throws NoSuchElementException if no such order
        // exists.
        return server.table("orders").stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().get();
    }

    /** Opens MainActivity (with its tracking service) and one state tab of 订单 holding this many rows. */
    private FragmentOrdersListBinding tab(int tab, int rows) {
        main = open(MainActivity.class);
        startServices();
        FragmentOrdersListBinding list = stateTab(ordersTab(main), tab);
        // Waiting for the exact row count makes sure the list has finished loading before any row
        // is tapped.
        waitFor(() -> list.rlOrderList.getChildCount() == rows);
        return list;
    }

    private JsonObject log(String type) {
        // A log row without a type field compares as an empty string and so never matches. The
        // method returns null when nothing matches, which lets waitFor poll on it.
        return server.table("logs").stream().filter(l -> type.equals(l.has("type") ? l.get("type").getAsString() : "")).findFirst().orElse(null);
    }

    @Test
    public void cancelsPendingWaybill() {
        login("13900000000");
        // The only pending row is order 300, which is checked at the end.
        FragmentOrdersListBinding pending = tab(1, 1);
        tap(row(pending, 0).tvCancelOrder);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确认取消此订单吗？", ((android.widget.TextView) ask.findViewById(R.id.txt_Content)).getText().toString());
        tap(ask.findViewById(R.id.btn_Comfirm));
        waitFor(() -> pending.rlOrderList.getChildCount() == 0);
        assertEquals("运单已取消", ShadowToast.getTextOfLatestToast());
        // 99 is the state that the cancelled tab, tab 8, lists.
        assertEquals(99, order("300").get("state").getAsInt());
        assertEquals(280, server.table("goods").get(0).get("surplusTons").getAsDouble(), 0);
    }

    @Test
    public void appliesToCancelAcceptedWaybill() {
        login("13900000000");
        // The insert returns the new order's id, and the order lands in the accepted tab.
        String id = post("app/driver/orders/insert", "goodsId=501&driverId=100&carId=200&goodWeight=5").getAsString();
        FragmentOrdersListBinding accepted = tab(2, 1);
        ListitemOrdersBinding card = row(accepted, 0);
        assertEquals("取消运单", card.tvApplyCancellation.getText().toString());
        tap(card.tvApplyCancellation);
        Dialog apply = ShadowDialog.getLatestDialog();
        tap(apply.findViewById(R.id.btn_Comfirm));
        // An empty reason is refused with a toast, and the dialog stays open for the next try.
        assertEquals("请输入取消订单原因", ShadowToast.getTextOfLatestToast());
        seen(apply.findViewById(R.id.txt_Content));
        ((EditText) apply.findViewById(R.id.txt_Content)).setText("车辆故障");
        tap(apply.findViewById(R.id.btn_Comfirm));
        // The cancel is only a request. The button changes to 取消运单中 and is disabled, while the
        // order keeps state 1 and stores the reason in cancelDesc.
        waitFor(() -> "取消运单中".contentEquals(row(accepted, 0).tvApplyCancellation.getText()));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(row(accepted, 0).tvApplyCancellation.isEnabled());
        assertEquals(1, order(id).get("state").getAsInt());
        assertEquals("车辆故障", order(id).get("cancelDesc").getAsString());
        waitFor(() -> log("2") != null);
        // The request writes a log row of type "2" with this remark.
        assertEquals("[00]司机自主取消运单", log("2").get("remark").getAsString());
    }

    @Test
    public void confirmsLoadingWithPhotoAndRearPlate() throws Exception {
        login("13900000000");
        String id = post("app/driver/orders/insert", "goodsId=502&driverId=100&carId=200&goodWeight=8").getAsString();
        FragmentOrdersListBinding accepted = tab(2, 1);
        assertEquals("确认装车", row(accepted, 0).tvStartShipping.getText().toString());
        tap(row(accepted, 0).tvStartShipping);
        Dialog loaded = ShadowDialog.getLatestDialog();

        // the photo: picked through the image picker, handed back to MainActivity, uploaded as type 11
        shadowOf(app()).grantPermissions(PermissionsUtils.imgPermissions);
        tap(loaded.findViewById(R.id.imAdd));
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        File photo = new File(app().getCacheDir(), "load.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8×8 PNG so the upload has a readable file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageBean image = new ImageBean();
        image.setImagePath(photo.getPath());
        ArrayList<ImageBean> picked = new ArrayList<>();
        picked.add(image);
        // The picked images are delivered to MainActivity under the ImageBeans extra, and the
        // success toast arrives after the upload.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", picked));
        waitFor(() -> "图片已上传".equals(ShadowToast.getTextOfLatestToast()));

        // the rear plate this enterprise requires
        EditText plate = loaded.findViewById(R.id.etRearPlateNum);
        tap(loaded.findViewById(R.id.btComfirm));
        assertEquals("请填写车尾车牌号！", ShadowToast.getTextOfLatestToast());
        seen(plate);
        plate.setText("新a123");
        tap(loaded.findViewById(R.id.btComfirm));
        // "新a123" is refused as a plate, while "新a12345挂" is accepted and stored uppercased as
        // 新A12345挂.
        assertEquals("请填写正确的车牌号", ShadowToast.getTextOfLatestToast());
        plate.setText("新a12345挂");
        tap(loaded.findViewById(R.id.btComfirm));
        // On success the dialog closes, the row leaves the accepted tab and the order moves to
        // state 2.
        assertFalse(loaded.isShowing());
        waitFor(() -> accepted.rlOrderList.getChildCount() == 0);
        assertEquals("开始承运，请保持开启您的北斗设备以获取定位信息", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order(id).get("state").getAsInt());
        assertEquals("新A12345挂", order(id).get("rearPlateNum").getAsString());
        assertFalse(order(id).get("loadCarImgId").getAsString().isEmpty());
        // Starting the haul writes a log row of type "0" that carries the order's orderNum.
        waitFor(() -> log("0") != null);
        assertEquals(order(id).get("orderNum").getAsString(), log("0").get("orderNum").getAsString());
    }

    @Test
    public void confirmGatesUnverifiedDriverUncheckedCarAndStaleWaybill() {
        login("13900000000");
        FragmentOrdersListBinding pending = tab(1, 1);
        // The gate reads the locally held user, so changing Current's user alone is enough to
        // block confirming.
        Current.getMyUser().setDriverIsVerification(0);
        tap(row(pending, 0).tvConfirmOrder);
        assertEquals("您的信息暂未认证通过，请稍后", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_Content)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Comfirm));
        // Confirming the notice dialog starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        Current.getMyUser().setDriverIsVerification(1);
        // The car's state is changed on the server, and a refresh is needed before the row picks
        // it up. State 1 then makes confirming offer to edit the car.
        server.table("cars").get(0).addProperty("state", 1);
        pending.srlOrderList.autoRefresh();
        waitFor(() -> !pending.srlOrderList.isRefreshing());
        tap(row(pending, 0).tvConfirmOrder);
        Dialog car = ShadowDialog.getLatestDialog();
        assertEquals("车辆信息有误，是否修改!", ((TextView) car.findViewById(R.id.txt_Content)).getText().toString());
        tap(car.findViewById(R.id.btn_Comfirm));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CarInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives car 200 as a Serializable extra.
        assertEquals("200", ((Car) edit.getSerializableExtra("car")).getId());

        // With car state 2 the car check passes. The order is then changed on the server after the
        // refresh, so the row is stale and confirming only yields the toast.
        server.table("cars").get(0).addProperty("state", 2);
        pending.srlOrderList.autoRefresh();
        waitFor(() -> !pending.srlOrderList.isRefreshing());
        order("300").addProperty("state", 2);
        tap(row(pending, 0).tvConfirmOrder);
        waitFor(() -> "运单状态已变更，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void captainSeesNoRowActionsButReassignsCancelledWaybill() {
        login("13900000009");
        // The captain role is set both on the server's driver row and on the local user, so both
        // sides see userType 2.
        server.table("drivers").stream().filter(d -> d.get("userName").getAsString().equals("13900000009")).findFirst().get().addProperty("userType", 2);
        Current.getMyUser().setUserType(2);
        Current.getMyUser().setState(1);
        String id = post("app/driver/orders/insert", "goodsId=501&driverId=100&carId=200&goodWeight=5").getAsString();
        main = open(MainActivity.class);
        OrdersFragment orders = ordersTab(main);
        FragmentOrdersListBinding accepted = stateTab(orders, 2);
        waitFor(() -> accepted.rlOrderList.getChildCount() == 1);
        // For a captain, an accepted waybill shows as 已分配 with no row actions.
        assertEquals("已分配", row(accepted, 0).tvOrderState.getText().toString());
        assertEquals(View.GONE, row(accepted, 0).tvStartShipping.getVisibility());
        assertEquals(View.GONE, row(accepted, 0).tvApplyCancellation.getVisibility());
        assertEquals(View.GONE, row(accepted, 0).tvSpecifyAgain.getVisibility());

        order(id).addProperty("state", 99);
        FragmentOrdersListBinding cancelled = stateTab(orders, 8);
        // The order's state was changed on the server, so the cancelled tab is refreshed to list
        // it.
        cancelled.srlOrderList.autoRefresh();
        waitFor(() -> cancelled.rlOrderList.getChildCount() == 1);
        assertEquals(View.VISIBLE, row(cancelled, 0).tvSpecifyAgain.getVisibility());
        tap(row(cancelled, 0).tvSpecifyAgain);
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // 重新指派 opens ConfirmActivity with the cancelled order passed as orderInfo.
        assertEquals(id, ((Orders) confirm.getSerializableExtra("orderInfo")).getId());
    }
}
