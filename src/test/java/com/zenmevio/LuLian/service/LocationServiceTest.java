/*
 * Exercises waybill location tracking through OrderViewModel. launch signs a driver in, creates a
 * waybill on the server and reads it back, opens MainActivity and runs the services it started,
 * then takes the activity-scoped view model; each test calls auth or stop on it and checks the
 * changeDataLog entries the server recorded, the app's preferences and the started or stopped
 * services.
 */
package com.zenmevio.LuLian.service;


import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.order.OrderViewModel;

import org.junit.Test;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationServiceTest extends AppTest {

    private OrderViewModel orders;
    private Orders order;

    /** A signed-in launch with location allowed (fix at Urumqi) and LocationService running; order is a confirmed waybill of driver 100. */
    private void launch() {
        // The aMapLat "43.83" checked later comes from this last known fix.
        deviceIsAt(43.83, 87.62);
        SharedPreUtil.WriteData(app(), "isPush", "isPush");
        login("13900000000");
        String id = post("app/driver/orders/insert", "goodsId=501&driverId=100&carId=200&goodWeight=10").getAsString();
        order = new Gson().fromJson(post("app/driver/order/detail", "id=" + id), Orders.class);
        MainActivity main = open(MainActivity.class);
        // The host part: runs the services MainActivity asked to start, which open alone does not
        // do.
        startServices();
        settle();
        orders = new ViewModelProvider(main).get(OrderViewModel.class);
    }

    private List<JsonObject> logs() {
        // Only changeDataLog entries count; other logs the server keeps are ignored, so sizes 1
        // and 2 below match the start and stop results.
        return server.table("logs").stream().filter(l -> "changeDataLog".equals(l.get("kind").getAsString())).collect(Collectors.toList());
    }

    /** P4: confirm-loading starts the bureau's tracking and its repeating send; finishing stops both; each result goes to changeDataLog with the fix. */
    @Test
    public void loadingStartsAndFinishStopsTracking() {
        launch();
        orders.auth(order);
        waitFor(() -> logs().size() == 1);
        JsonObject started = logs().get(0);
        assertEquals(order.getOrderNum(), started.get("orderNum").getAsString());
        assertEquals("0", started.get("statusCode").getAsString());
        assertEquals("接单时sdk调用成功", started.get("message").getAsString());
        assertEquals("0", started.get("type").getAsString());
        assertEquals("43.83", started.get("aMapLat").getAsString());
        assertTrue(SharedPreUtil.ReadData(app(), "order").contains(order.getId()));
        assertEquals("60000", SharedPreUtil.ReadData(app(), "sendTime"));
        // Runs the services requested since launch; the repeating send they start is what sets the
        // send preference to "send".
        startServices();
        waitFor(() -> "send".equals(SharedPreUtil.ReadData(app(), "send")));

        File kept = new File(app().getFilesDir(), "track.tmp");
        // mkdirs returns true only when it created the folder, so this also proves track.tmp did
        // not exist before; the stop must then delete it.
        assertTrue(kept.mkdirs());
        orders.stop(order, 1, "");
        waitFor(() -> logs().size() == 2);
        assertFalse(kept.exists());
        JsonObject stopped = logs().get(1);
        assertEquals("0", stopped.get("statusCode").getAsString());
        assertEquals("结束时sdk调用成功", stopped.get("message").getAsString());
        assertEquals("1", stopped.get("type").getAsString());
        assertEquals("运输结束", stopped.get("remark").getAsString());
        assertEquals(LocationOpenApiService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertEquals("", SharedPreUtil.ReadData(app(), "send"));
        assertEquals("", SharedPreUtil.ReadData(app(), "order"));
    }

    /** P4: cancelling an order whose tracking never started reports the SDK's refusal with the marked remark. */
    @Test
    public void refusedStopIsReported() {
        launch();
        // stop without a prior auth, so the SDK reports NOT_STARTED; the recorded remark does not
        // contain the reason passed here.
        orders.stop(order, 2, "车辆故障");
        waitFor(() -> logs().size() == 1);
        JsonObject log = logs().get(0);
        assertEquals("1", log.get("statusCode").getAsString());
        assertTrue(log.get("message").getAsString().startsWith("结束sdk错误:NOT_STARTED"));
        assertEquals("2", log.get("type").getAsString());
        assertEquals("[00]司机自主取消运单", log.get("remark").getAsString());
    }
}
