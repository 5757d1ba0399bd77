/*
 * Robolectric tests of OrderDetailActivity's waybill page. The first test creates an order through
 * the server's insert endpoint and opens it from the accepted list of the orders tab. It then
 * checks the bound fields, the dial and navigation intents, the reload on "orderInfo" and the
 * finish on "orderRefresh". The second shows that a page without an order id ends with a toast,
 * then opens one directly with the "orderInfo" extra and walks the loading confirmation. With GPS
 * off that confirmation shows a GPSDialog, a photo is uploaded into the loading dialog, and
 * confirming moves the order to state 2. The binding is read reflectively through field.
 */
package com.zenmevio.LuLian.viewmodel.orderdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.ActivityOrderInfoBinding;
import com.zenmevio.LuLian.databinding.FragmentOrdersListBinding;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.dialogutils.GPSDialog;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.field;
import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.ordersTab;
import static com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragmentTest.stateTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends AppTest {

    @Test
    public void showsWaybillWithDialNavigationAndStateButton() {
        login("13900000000");
        // The insert answers with the new order's id as a string, used later to find its row in
        // the orders table.
        String id = post("app/driver/orders/insert", "goodsId=501&driverId=100&carId=200&goodWeight=2").getAsString();
        // State tab 2 is the list where the new order appears, shown below as 已接单.
        FragmentOrdersListBinding accepted = stateTab(ordersTab(open(MainActivity.class)), 2);
        waitFor(() -> accepted.rlOrderList.getChildCount() == 1);
        tap(accepted.rlOrderList.getChildAt(0));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        ActivityOrderInfoBinding b = (ActivityOrderInfoBinding) field(detail, "binding");
        // The detail loads asynchronously; the enterprise name being filled is the sign that the
        // response has been bound.
        waitFor(() -> b.tvEnterpriseName.getText().length() > 0);
        assertEquals("已接单", b.tvOrderState.getText().toString());
        assertEquals("确认装车", b.btSubmit.getText().toString());
        assertEquals(View.VISIBLE, b.btSubmit.getVisibility());
        assertEquals("王建国 新A12345", b.tvCarInfo.getText().toString());
        assertEquals("2.0 吨", b.tvGoodWeight.getText().toString());
        assertEquals("￥ 90", b.tvFreight.getText().toString());
        assertEquals("煤炭 | 300吨 | 散装", b.tvGoodsInfo.getText().toString());
        assertEquals("天山煤业物流有限公司", b.tvEnterpriseName.getText().toString());
        assertEquals(1, b.rvDestination.getChildCount());

        // dial: the goods' landline and mobile offered in a choice, the order's driver phone directly
        tap(b.imTel);
        // The phone icon offers a choice of numbers; the gallery button picks the mobile, which is
        // dialled, while the car row dials the driver directly.
        Dialog choice = ShadowDialog.getLatestDialog();
        tap(choice.findViewById(R.id.btn_by_gallery));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
        tap(b.lyCarTel);
        assertEquals("tel:13900000000", shadowOf(detail).getNextStartedActivity().getDataString());

        // navigation to the loading point through AMap
        Intent amap = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=44.16&dlon=87.95&dev=0&t=0")).setPackage("com.autonavi.minimap");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.autonavi.minimap";
        info.activityInfo.name = "Route";
        // A ResolveInfo registered for exactly this intent makes the map app resolvable, so the
        // camera button in the navigation dialog starts a route with the same data string.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(amap, info);
        tap(b.lyStartingPoint);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_by_camera));
        assertEquals(amap.getDataString(), shadowOf(app()).getNextStartedActivity().getDataString());

        // a failed review reloads on "orderInfo" with its own button and reason
        JsonObject order = server.table("orders").stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().get();
        // State 4 with a failure description, after "orderInfo" is posted, turns the button into
        // the re-upload action and shows the error row with that reason.
        order.addProperty("state", 4);
        order.addProperty("failDesc", "回执单不清晰");
        EventBus.getDefault().post("orderInfo");
        waitFor(() -> "重新上传回执单".contentEquals(b.btSubmit.getText()));
        assertEquals("回执单不清晰", b.tvError.getText().toString());
        assertEquals(View.VISIBLE, b.lyError.getVisibility());

        // "orderRefresh" finishes the page within the post, so no wait is needed before the check.
        EventBus.getDefault().post("orderRefresh");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refusesMissingIdAndConfirmsLoadingFromDetail() throws Exception {
        // Opened without the "orderInfo" extra, the page toasts an error and finishes.
        OrderDetailActivity none = open(OrderDetailActivity.class);
        assertEquals("页面错误", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        login("13900000000");
        String id = post("app/driver/orders/insert", "goodsId=501&driverId=100&carId=200&goodWeight=2").getAsString();
        JsonObject order = server.table("orders").stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst().get();
        // GPS is switched off so that confirming loading also shows a GPSDialog. That dialog is
        // found by type among the shown dialogs, and the loading dialog is taken as the latest
        // one.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app()).grantPermissions(PermissionsUtils.imgPermissions);
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("orderInfo", id));
        ActivityOrderInfoBinding b = (ActivityOrderInfoBinding) field(detail, "binding");
        waitFor(() -> b.tvEnterpriseName.getText().length() > 0);
        tap(b.btSubmit);
        Dialog gps = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GPSDialog).findFirst().get();
        Dialog loaded = ShadowDialog.getLatestDialog();

        // a photo picked and then cancelled is handed back through loadCarImgUpload and the page reloads
        tap(loaded.findViewById(R.id.imAdd));
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        File photo = new File(app().getCacheDir(), "detail.png");
        // An 8x8 PNG is written so the picker result points at a real image file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageBean image = new ImageBean();
        image.setImagePath(photo.getPath());
        ArrayList<ImageBean> picked = new ArrayList<>();
        picked.add(image);
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", picked));
        waitFor(() -> "图片已上传".equals(ShadowToast.getTextOfLatestToast()));
        tap(loaded.findViewById(R.id.btCancel));
        // The wait ends once the server row holds a non-empty loadCarImgId, meaning the photo
        // reached the order.
        waitFor(() -> !order.get("loadCarImgId").getAsString().isEmpty());
        tap(gps.findViewById(R.id.btn_Cancel));

        // The second submit shows the confirmation; confirming finishes the page, toasts the
        // carrying message and sets the order's state to 2.
        tap(b.btSubmit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btComfirm));
        waitFor(detail::isFinishing);
        assertEquals("开始承运，请保持开启APP获取定位信息", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order.get("state").getAsInt());
    }
}
