/*
 * Tests the goods detail screen. The first test opens it from the day's goods on the goods tab
 * with a device location set. It checks the detail texts, the distance to the enterprise, the
 * receiver sheet with its dial intent, and the navigation chooser. The second test opens the
 * screen directly with an id extra and covers four cases. An unknown or empty id finishes the
 * screen, and sold-out goods with no description disable the carry button. Location permission
 * without a fix shows a message instead of a distance, and an unknown enterprise still shows the
 * goods without a toast.
 */
package com.zenmevio.LuLian.viewmodel.goodsinfo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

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

public class GoodsInfoActivityTest extends AppTest {

    @Test
    public void goodsDetailWithEnterpriseDistanceAndNavigation() {
        login("13900000000");
        // The distance to the enterprise is measured from this device position.
        deviceIsAt(44.17, 87.95);
        MainActivity main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "当天货源");
        tap(goodsTab(main).getView(), "HY0501");
        GoodsInfoActivity info = follow(GoodsInfoActivity.class);
        View screen = info.getWindow().getDecorView();
        waitFor(() -> texts(screen, R.id.tvDistance).startsWith("当前距离企业"));
        // The texts of the listed views are joined with single spaces in the order given.
        assertEquals("HY0501 新疆维吾尔自治区 昌吉回族自治州 阜康市 工业园区3号煤场 自卸 | 9.6米 煤炭 | 300吨 | 散装 260.0 吨 ￥ 45.0/吨 等待您确认承运",
                texts(screen, R.id.tvGoodsNum, R.id.tvStartCity, R.id.tvStartAddress, R.id.tvCarNum, R.id.tvGoodsInfo,
                        R.id.tvSurplusTons, R.id.tvFreight, R.id.tcGoodsState));
        assertEquals("天山煤业物流有限公司 昌吉回族自治州阜康市工业园区3号 当前距离企业1.11公里",
                texts(screen, R.id.tvEnterpriseName, R.id.tvEnterpriseAddress, R.id.tvDistance));
        assertEquals("[新市区 北站西路9号, 新疆维吾尔自治区 乌鲁木齐市]", shown(screen.findViewById(R.id.rvDestinations)).toString());

        // the destination's sheet lists its receiver; a tap dials them
        tap(screen, "新市区 北站西路9号");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("[新市区热电厂, 取消, 收货地址, 新疆维吾尔自治区乌鲁木齐市新市区北站西路9号, 收货联系人, 赵工-13800000011]", shown(sheet).toString());
        tap(sheet, "赵工-13800000011");
        // The dial intent carries the receiver's number from the sheet as a tel: URI.
        Intent dial = shadowOf(info).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        assertEquals(Intent.ACTION_DIAL + " tel:13800000011", dial.getAction() + " " + dial.getData());

        tap(screen, "阜康市 工业园区3号煤场");
        Dialog navigation = ShadowDialog.getLatestDialog();
        assertEquals("[高德地图, 百度地图, 取消]", shown(navigation.getWindow().getDecorView()).toString());
        // Choosing the second map option shows an install prompt, because that app is not present.
        tap(navigation.getWindow().getDecorView(), "百度地图");
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingSoldOutAndHiddenAddressGoodsAndNoFix() {
        login("13900000000");
        GoodsInfoActivity info = open(GoodsInfoActivity.class, detail("999"));
        assertEquals("此货源不存在", ShadowToast.getTextOfLatestToast());
        // An unknown id toasts and closes the screen at once.
        assertTrue(info.isFinishing());
        // An empty id also closes the screen at once.
        assertTrue(open(GoodsInfoActivity.class, detail("")).isFinishing());

        // goods index 1 is the goods with id 502; zero surplus marks it as fully carried.
        server.table("goods").get(1).addProperty("surplusTons", 0);
        server.table("goods").get(1).addProperty("infoDesc", "");
        // Location permission is granted but no position is set, which gives the no-fix message
        // instead of a distance.
        shadowOf(app()).grantPermissions(PermissionsUtils.locationPermissions);
        View screen = open(GoodsInfoActivity.class, detail("502")).getWindow().getDecorView();
        waitFor(() -> !texts(screen, R.id.tvDistance).isEmpty());
        assertEquals("无法获取您的定位信息", texts(screen, R.id.tvDistance));
        assertEquals("[肃州区 , 甘肃省 酒泉市, 玉门市 , 甘肃省 酒泉市]", shown(screen.findViewById(R.id.rvDestinations)).toString());
        TextView button = screen.findViewById(R.id.btCarrierSure);
        assertEquals("已被承运 此货源已承运", button.getText() + " " + texts(screen, R.id.tcGoodsState));
        assertFalse(button.isEnabled());
        // With the description emptied, the goods info shows only the tonnage.
        assertEquals("120吨", texts(screen, R.id.tvGoodsInfo));

        // goods whose enterprise is gone still show, without enterprise details and without an error toast
        server.table("goods").get(1).addProperty("enterpriseId", "404");
        // The toast count is recorded so the test can show that the missing enterprise adds no
        // toast.
        int toasts = ShadowToast.shownToastCount();
        View orphan = open(GoodsInfoActivity.class, detail("502")).getWindow().getDecorView();
        // Pending work is run first, so any error toast would already have appeared.
        settle();
        // The enterprise name is empty, which leaves only the goods number and the joining space.
        assertEquals("HY0502 ", texts(orphan, R.id.tvGoodsNum, R.id.tvEnterpriseName));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    private Intent detail(String id) {
        return new Intent(app(), GoodsInfoActivity.class).putExtra("id", id);
    }
}
