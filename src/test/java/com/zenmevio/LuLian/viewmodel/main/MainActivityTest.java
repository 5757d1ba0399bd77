/*
 * Exercises MainActivity's launch behaviour: the login, certify and add-car banner, pressing back
 * twice to exit, the push-consent prompt, location reporting, and resuming tracking of a saved
 * order. Tests not about push first write "isPush" to shared preferences; the push test shows that
 * a stored "isPush" stops the prompt from appearing again. driver looks up a server driver row by
 * userName, so tests can change its fields or read what the app posted. Each open makes a new
 * MainActivity, so banner state is read again after each relaunch.
 */
package com.zenmevio.LuLian.viewmodel.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.noonesdk.RecordingCloudPushService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.service.LocationOpenApiService;
import com.zenmevio.LuLian.service.LocationOpenApiUtils;
import com.zenmevio.LuLian.service.LocationService;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.viewmodel.attestation.AttestationActivity;
import com.zenmevio.LuLian.viewmodel.carinfo.CarInfoActivity;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.login.LoginCodeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private JsonObject driver(String phone) {
        // findFirst().get() throws NoSuchElementException when no driver has that userName.
        return server.table("drivers").stream().filter(d -> d.get("userName").getAsString().equals(phone)).findFirst().get();
    }

    /** Location permission and a device fix at Urumqi; a location client left by an earlier app is dropped. */
    private void fix() {
        AMapLocationClientUtils.getUtils().destroyLocation();
        deviceIsAt(43.83, 87.62);
    }

    /** S5: the banner asks to log in, then to certify, then to add a car; its close hides the car prompt for good. */
    @Test
    public void bannerLeadsToLoginCertificationAndCar() {
        // Stored consent keeps the push prompt from covering the banner.
        SharedPreUtil.WriteData(app(), "isPush", "isPush");
        MainActivity main = open(MainActivity.class);
        assertEquals("当前暂未登陆", text(main, R.id.tvUserStateMsg));
        assertEquals("去登陆", text(main, R.id.tvUserState));
        // While logged out, the banner has no close icon.
        assertEquals(View.GONE, main.findViewById(R.id.imCertificationClose).getVisibility());

        login("13700000001");
        // With the image permissions granted, the certify tap starts AttestationActivity.
        shadowOf(app()).grantPermissions(PermissionsUtils.imgPermissions);
        main = open(MainActivity.class);
        assertEquals("请完成资料认证", text(main, R.id.tvUserStateMsg));
        assertEquals("去认证", text(main, R.id.tvUserState));
        tap(main.findViewById(R.id.lyCertification));
        assertEquals(AttestationActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Marking the server row as verified and logging in again turns the banner into the
        // add-car prompt.
        driver("13700000001").addProperty("isVerification", 1);
        login("13700000001");
        main = open(MainActivity.class);
        assertEquals("请完成车辆信息", text(main, R.id.tvUserStateMsg));
        assertEquals("去添加", text(main, R.id.tvUserState));
        // Idles a second before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(main.findViewById(R.id.lyCertification));
        assertEquals(CarInfoActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // A click made right after the previous tap leaves the banner visible; the tap after a
        // further second of idling hides it.
        main.findViewById(R.id.imCertificationClose).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyCertification).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(main.findViewById(R.id.imCertificationClose));
        assertEquals(View.GONE, main.findViewById(R.id.lyCertification).getVisibility());
        // The close stores "1" under "msg", which keeps the banner hidden on the next launch.
        assertEquals("1", SharedPreUtil.ReadData(app(), "msg"));
        main = open(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.lyCertification).getVisibility());
    }

    /** S6: one back press only warns, and the warning lapses after 2 s; two within 2 s stop the location service and close the app. */
    @Test
    public void backTwiceExits() {
        SharedPreUtil.WriteData(app(), "isPush", "isPush");
        MainActivity main = open(MainActivity.class);
        // The same down event is reused for every press.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 ms is past the 2 s window, so the next press only warns again, making two toasts.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        main.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This press comes 1000 ms after the previous warning, inside the window, so the app
        // finishes and LocationService is stopped.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        assertEquals(LocationService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** P1: 取消 on the push prompt asks again next launch, 确定 is kept; a consenting driver's phone is bound to push at login. */
    @Test
    public void pushConsentBindsAccountAtLogin() throws Exception {
        // No "isPush" is stored, so the prompt shows.
        open(MainActivity.class);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("我们需要推送权限来向您发送软件相关推送，请授予该权限以继续使用应用。", shadowOf(prompt).getMessage().toString());
        // Cancelling stores nothing, and the next launch shows a new dialog, as assertNotSame
        // checks.
        tap(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        open(MainActivity.class);
        assertNotSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming stores "isPush" under "isPush", so the next launch adds no dialog and the
        // latest stays the same one.
        tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("isPush", SharedPreUtil.ReadData(app(), "isPush"));
        MainActivity main = open(MainActivity.class);
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());

        tap(main.findViewById(R.id.lyCertification));
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText("13700000001");
        ((CheckBox) login.findViewById(R.id.cbIsSelect)).setChecked(true);
        tap(login.findViewById(R.id.btNext));
        LoginCodeActivity screen = follow(LoginCodeActivity.class);
        Field sent = LoginCodeActivity.class.getDeclaredField("code");
        sent.setAccessible(true);
        // Reads the private code field by reflection until the sent code arrives.
        waitFor(() -> {
            try {
                return !((String) sent.get(screen)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        ((VerifyCodeEditText) screen.findViewById(R.id.etCode)).getEditText().setText((String) sent.get(screen));
        waitFor(screen::isFinishing);
        // The phone is bound as the push account after login, and the test waits for it.
        waitFor(() -> "13700000001".equals(((RecordingCloudPushService) PushServiceFactory.getCloudPushService()).getAccount()));
        // The main screen opened before login now shows the certify step.
        assertEquals("去认证", text(main, R.id.tvUserState));
    }

    /** P3: a signed-in launch with location allowed reports the device's fix to the server. */
    @Test
    public void launchReportsLocation() {
        SharedPreUtil.WriteData(app(), "isPush", "isPush");
        // The device fix is set before login and launch.
        fix();
        login("13700000001");
        open(MainActivity.class);
        // Waits until the app's report adds lastAmapLat to the server row.
        waitFor(() -> driver("13700000001").has("lastAmapLat"));
        assertEquals(43.83, driver("13700000001").get("lastAmapLat").getAsDouble(), 0.001);
        assertEquals(87.62, driver("13700000001").get("lastAmapLng").getAsDouble(), 0.001);
    }

    /** P5: a launch resumes the bureau's reporting for the saved order only while "send" is set, and the platform accepts it. */
    @Test
    public void launchResumesTrackingOfSavedOrder() {
        SharedPreUtil.WriteData(app(), "isPush", "isPush");
        login("13900000000");
        // The insert returns the new order id; its detail is then parsed into Orders.
        String id = post("app/driver/orders/insert", "goodsId=501&driverId=100&carId=200&goodWeight=10").getAsString();
        Orders order = new Gson().fromJson(post("app/driver/order/detail", "id=" + id), Orders.class);
        open(MainActivity.class);
        assertEquals(LocationService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // The first launch starts LocationService and nothing else.
        assertNull(shadowOf(app()).getNextStartedService());

        // loading confirmed: the platform starts the waybill, the app saves it and reports it
        LocationOpenApiUtils.getInstance().auth(order, 1, "");
        // The "send" mark appears only once the queued service work has run.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        startServices();
        waitFor(() -> "send".equals(SharedPreUtil.ReadData(app(), "send")));

        // the app starts again: the SDK forgets its auth, the service its order
        LocationOpenApi.init(app());
        // Clearing the static item lets the assertions below show that the relaunch restored the
        // order.
        LocationOpenApiService.item = null;
        open(MainActivity.class);
        // Drops the LocationService start from this launch so the next peek sees the start that
        // follows it.
        shadowOf(app()).getNextStartedService();
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        assertEquals(LocationOpenApiService.class.getName(), shadowOf(app()).peekNextStartedService().getComponent().getClassName());
        SharedPreUtil.WriteData(app(), "send", "");   // an accepted send marks it again
        startServices();
        // The restored item carries the saved order's id and car number.
        assertEquals(id, LocationOpenApiService.item.getId());
        assertEquals("新A12345", LocationOpenApiService.item.getCarNum());
        waitFor(() -> "send".equals(SharedPreUtil.ReadData(app(), "send")));
    }
}
