/*
 * Exercises the carriage screen, where a driver or captain accepts goods by choosing a driver, a
 * car and a tonnage, then agreeing to the transport protocol. Child screens are started for a
 * result, and back hands their result to the carriage screen by hand and idles the looper, so each
 * child step must finish its screen before back is called. baseData must run before the carriage
 * screen is opened directly, because the fit check reads car types and lengths from the dictionary
 * the main screen loads. carriage builds the launch intent from the server's goods and enterprise
 * details.
 */
package com.zenmevio.LuLian.viewmodel.carriage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.viewmodel.car.CarsActivity;
import com.zenmevio.LuLian.viewmodel.drivers.DriversActivity;
import com.zenmevio.LuLian.viewmodel.goodsinfo.GoodsInfoActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.protocol.ProtocolActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zenmevio.LuLian.viewmodel.main.fragment.goods.GoodsFragmentTest.goodsTab;
import static com.zenmevio.LuLian.viewmodel.main.fragment.goods.GoodsFragmentTest.shown;
import static com.zenmevio.LuLian.viewmodel.main.fragment.goods.GoodsFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarriageActivityTest extends AppTest {

    @Test
    public void acceptCarriageOfBulkGoods() {
        login("13900000000");
        // Latitude 44.17 later appears as aMapLat on the saved order.
        deviceIsAt(44.17, 87.95);
        MainActivity main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "当天货源");
        tap(goodsTab(main).getView(), "HY0501");
        GoodsInfoActivity info = follow(GoodsInfoActivity.class);
        waitFor(() -> !texts(info.getWindow().getDecorView(), R.id.tvEnterpriseName).isEmpty());
        // Confirming on the detail screen finishes it and starts the carriage screen in its place.
        tap(info.getWindow().getDecorView(), "确认承运");
        assertTrue(info.isFinishing());
        CarriageActivity carriage = follow(CarriageActivity.class);
        View screen = carriage.getWindow().getDecorView();
        // The logged-in driver is preselected, and the wait is for the driver name to appear.
        waitFor(() -> "王建国".equals(texts(screen, R.id.tvSelectDriver)));

        tap(screen, "选择车辆");
        CarsActivity cars = follow(CarsActivity.class);
        waitFor(() -> find(cars, "新A12345"));
        tap(cars.getWindow().getDecorView(), "新A12345");
        back(cars, carriage);
        // texts joins the field texts with spaces. The button reads 确认承运 once both car and driver
        // are set.
        assertEquals("新A12345 确认承运", texts(screen, R.id.tvSelectCar, R.id.btSubmit));

        EditText weight = screen.findViewById(R.id.etGoodsWeight);
        seen(weight);
        // 300 t exceeds the remaining 260 t, so the tonnage check stops the submit before the
        // protocol opens.
        weight.setText("300");
        tap(screen, "确认承运");
        assertEquals("吨数不能大于剩余吨数", ShadowToast.getTextOfLatestToast());
        weight.setText("20");
        tap(screen, "确认承运");
        ProtocolActivity protocol = follow(ProtocolActivity.class);
        assertEquals(server.baseUrl() + "protocol/2.html", protocol.getIntent().getStringExtra("web_url"));
        tap(protocol.getWindow().getDecorView(), "同意");
        back(protocol, carriage);
        waitFor(carriage::isFinishing);
        assertEquals("提交承运信息成功", ShadowToast.getTextOfLatestToast());
        // The newest order row carries goods 501, driver 100, car 200, 20 tons and the device
        // latitude.
        JsonObject order = server.table("orders").get(server.table("orders").size() - 1);
        assertEquals("501 100 200 20 44.17", order.get("goodsId").getAsString() + " " + order.get("driverId").getAsString() + " "
                + order.get("carId").getAsString() + " " + order.get("goodWeight").getAsInt() + " " + order.get("aMapLat").getAsString());
        // Remaining tonnage drops from 260 to 240 by the accepted 20.
        assertEquals(240, server.table("goods").get(0).get("surplusTons").getAsInt());
        // Once pending main-thread work runs, the main screen is on pager page 2 and shows the
        // loading tip dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(shown(tips.getWindow().getDecorView()).contains("根据省里要求，请到达装货地开始装货后，修改订单状态为运输中。"));
    }

    @Test
    public void captainPicksADriverAndTheDriversCar() {
        // The captain's user type and verification are changed on the server after the first
        // login, so the second login makes the session reflect them.
        login("13922222222");
        JsonObject captain = server.table("drivers").get(1);
        captain.addProperty("userType", 2);
        captain.addProperty("isVerification", 1);
        String id = captain.get("id").getAsString();
        // Seeds a car owned by the captain and a relation (state 1) tying driver 100 to that car.
        server.table("cars").add(new Gson().fromJson("{id:'201',memberId:'" + id + "',carNum:'新B54321',carTypeId:14,carLengthId:25,ldTn:20}", JsonObject.class));
        server.table("relations").add(new Gson().fromJson("{id:'1',ownerId:'" + id + "',driverId:'100',state:1,carId:'201'}", JsonObject.class));
        login("13922222222");
        baseData();
        CarriageActivity carriage = open(CarriageActivity.class, carriage("501"));
        View screen = carriage.getWindow().getDecorView();
        tap(screen, "选择司机");
        DriversActivity drivers = follow(DriversActivity.class);
        waitFor(() -> find(drivers, "王建国"));
        tap(drivers.getWindow().getDecorView(), "王建国");
        back(drivers, carriage);
        // Choosing a driver with a bound car asks whether to use it; confirming fills in both
        // driver and car.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shown(ask.getWindow().getDecorView()).contains("该司机有绑定车辆:新B54321，是否使用该车辆"));
        tap(ask.getWindow().getDecorView(), "确认");
        assertEquals("王建国 新B54321 确认承运", texts(screen, R.id.tvSelectDriver, R.id.tvSelectCar, R.id.btSubmit));
    }

    @Test
    public void carThatDoesNotFitWrongWeightsRefusedProtocolAndRefusals() {
        login("13900000000");
        // Without goods extras, the screen finishes at once with an error toast.
        assertTrue(open(CarriageActivity.class, new Intent(app(), CarriageActivity.class)).isFinishing());
        assertEquals("货源信息错误，请重试", ShadowToast.getTextOfLatestToast());

        baseData();
        CarriageActivity carriage = open(CarriageActivity.class, carriage("502"));
        View screen = carriage.getWindow().getDecorView();
        // Goods 502 needs a 13 m 高栏 car for 120 t, while 新A12345 is a 9.6 m 自卸 for 15 t. The car
        // is refused, and submit stays disabled with its prompt text.
        pickCar(carriage);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("[车货不匹配, 项目, 货源要求, 您的车辆, 车长, 13米, 9.6米, 载重, 120吨, 15吨, 车型, 高栏, 自卸, 知道了]",
                shown(error.getWindow().getDecorView()).toString());
        TextView submit = screen.findViewById(R.id.btSubmit);
        assertEquals("请选择车辆和司机", submit.getText().toString());
        assertFalse(submit.isEnabled());

        carriage = open(CarriageActivity.class, carriage("501"));
        View screen2 = carriage.getWindow().getDecorView();
        // Submitting before a car is picked is refused with a data error toast.
        tap(screen2, "确认承运");
        assertEquals("数据错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        pickCar(carriage);
        EditText weight = screen2.findViewById(R.id.etGoodsWeight);
        seen(weight);
        // A malformed number is checked before an empty field; each gets its own toast.
        weight.setText("1.2.3");
        tap(screen2, "确认承运");
        assertEquals("请输入正确的吨位数", ShadowToast.getTextOfLatestToast());
        weight.setText("");
        tap(screen2, "确认承运");
        assertEquals("请输入您可以承运的吨数", ShadowToast.getTextOfLatestToast());
        weight.setText("0020"); // pasted with leading zeros
        // The field drops the leading zeros as the text changes.
        assertEquals("20", weight.getText().toString());
        tap(screen2, "确认承运");
        ProtocolActivity protocol = follow(ProtocolActivity.class);
        // Cancelling the protocol leaves the screen open with a toast asking to agree.
        tap(protocol.getWindow().getDecorView(), "取消");
        back(protocol, carriage);
        assertEquals("请阅读并同意运输协议", ShadowToast.getTextOfLatestToast());

        // Remaining tons are cut to 10 on the server after the screen loaded. The server refuses
        // the 20 t order, the screen stays open, and the orders table keeps its two rows.
        server.table("goods").get(0).addProperty("surplusTons", 10);
        tap(screen2, "确认承运");
        protocol = follow(ProtocolActivity.class);
        tap(protocol.getWindow().getDecorView(), "同意");
        back(protocol, carriage);
        waitFor(() -> "吨数不能大于剩余吨数".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(carriage.isFinishing());
        assertEquals(2, server.table("orders").size());

        // Account state 4 blocks carriage and state 2 freezes the account; each change needs a
        // fresh login before the check sees it.
        server.table("drivers").get(0).addProperty("state", 4);
        login("13900000000");
        tap(screen2, "确认承运");
        assertEquals("您的账号被禁止承运，无法承运", ShadowToast.getTextOfLatestToast());
        server.table("drivers").get(0).addProperty("state", 2);
        login("13900000000");
        tap(screen2, "确认承运");
        assertEquals("您的账号已被冻结，无法承运", ShadowToast.getTextOfLatestToast());
    }

    /** The main screen loads the cities and the dictionary (car types and lengths) the fit check reads. */
    private void baseData() {
        open(MainActivity.class);
        // Waits until the dictionary is filled, since the fit check has nothing to compare against
        // before then.
        waitFor(() -> !DictionaryUtils.getDictionary().isEmpty());
    }

    /** The carriage screen for these goods, as the detail screen starts it. */
    private Intent carriage(String goodsId) {
        // Goods and enterprise come from the same detail endpoints and are parsed with Gson into
        // the bean types passed as extras.
        Goods goods = new Gson().fromJson(post("app/driver/goods/detail", "id=" + goodsId), Goods.class);
        Enterprise enterprise = new Gson().fromJson(post("app/driver/enterprise/detail", "id=" + goods.getEnterpriseId()), Enterprise.class);
        return new Intent(app(), CarriageActivity.class).putExtra("goods", goods).putExtra("enterprise", enterprise);
    }

    private void pickCar(CarriageActivity carriage) {
        tap(carriage.getWindow().getDecorView(), "选择车辆");
        CarsActivity cars = follow(CarsActivity.class);
        waitFor(() -> find(cars, "新A12345"));
        tap(cars.getWindow().getDecorView(), "新A12345");
        back(cars, carriage);
    }

    private static boolean find(Activity a, String text) {
        // True when any view under the decor view shows this text.
        return AppTest.find(a.getWindow().getDecorView(), text) != null;
    }

    /** The host's part when a screen started for a result finishes: its result goes back to the caller. */
    private static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // The child's launching intent, result code and result data are delivered to the caller.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Idling lets the caller's handling of the result finish before the test asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
