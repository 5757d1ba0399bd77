/*
 * Robolectric tests drive the home tab of MainActivity and check which intents, toasts, dialogs,
 * server rows and push tags result. Each test opens MainActivity through home(), which stores the
 * activity in main. The home fragment's binding is read by reflection from MainActivity's
 * fragments list, where index 0 is home and index 1 is the goods tab. Asynchronous loads are
 * awaited with waitFor before any tap or assertion. Logging in as 13900000000 lets the gated
 * entries open their screens. Logging in as 13911112222 gets verification prompts instead.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.noonesdk.RecordingCloudPushService;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.dialog.NoticeDialog;
import com.zenmevio.LuLian.databinding.FragmentHomeBinding;
import com.zenmevio.LuLian.databinding.LayoutGoodsFgBinding;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.dialogutils.PerfectInformationDialog;
import com.zenmevio.LuLian.viewmodel.WebActivity;
import com.zenmevio.LuLian.viewmodel.bank.BankActivity;
import com.zenmevio.LuLian.viewmodel.carlist.CarListActivity;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.service.ServiceActivity;
import com.zenmevio.LuLian.viewmodel.withdraw.WithdrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {
    private MainActivity main;

    @Before
    public void prepare() {
        // Runs before every test. The public static overload lets other tests apply the same setup
        // to their own Application.
        prepare(app());
    }

    /** Push permission already answered; the push service's record starts afresh, as in a new process. */
    public static void prepare(Application app) {
        // The key and its value are the same string. It is written before any test opens
        // MainActivity.
        SharedPreUtil.WriteData(app, "isPush", "isPush");
        PushServiceFactory.init(app);
    }

    public static FragmentHomeBinding homeOf(MainActivity main) {
        // Element 0 of MainActivity's fragments list is the home fragment, and its private binding
        // field is read through field(). field() throws IllegalArgumentException if the name is
        // found nowhere in the class chain.
        return (FragmentHomeBinding) field(((List<?>) field(main, "fragments")).get(0), "binding");
    }

    private FragmentHomeBinding home() {
        // Kept in main so that menu(), goodsTab() and the intent checks all use the same activity.
        main = open(MainActivity.class);
        return homeOf(main);
    }

    @Test
    public void bannerPageWithUrlOpensWebPage() {
        FragmentHomeBinding home = home();
        ViewGroup pages = (ViewGroup) home.cbHome.getChildAt(0);
        // The banner pages sit inside cbHome's first child and appear only after the banner data
        // loads, so the test waits for both pages.
        waitFor(() -> pages.getChildCount() == 2);
        // Drops intents started while the activity opened, so the next read returns only what the
        // tap starts.
        shadowOf(main).clearNextStartedActivities();
        tap(pages.getChildAt(0));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("平台使用帮助", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("help.html"));
        // Lets 6 s of delayed main-looper work run before the second page is tapped.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        tap(pages.getChildAt(1)); // no url: stays
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noticeWithContentOpensNoticeDialog() {
        FragmentHomeBinding home = home();
        waitFor(() -> home.lyNotice.getVisibility() == View.VISIBLE);
        // tvNotice shows one notice at a time, and getCurrentView() gives the one on screen, here
        // the first.
        assertEquals("春运期间请注意行车安全", ((TextView) home.tvNotice.getCurrentView()).getText().toString());
        tap(home.tvNotice);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoticeDialog);
        assertEquals("通知", ((TextView) dialog.findViewById(R.id.tvNoticeTitle)).getText().toString());
        WebView web = dialog.findViewById(R.id.wbNotice);
        // The notice body goes into the dialog's WebView through loadDataWithBaseURL, so the check
        // reads the HTML passed to that call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("春运期间车流量大"));
        dialog.dismiss();
        // the second notice has no content: it scrolls in after 3 s and a tap opens nothing
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("回执单上传规则调整", ((TextView) home.tvNotice.getCurrentView()).getText().toString());
        tap(home.tvNotice);
        // The same dialog object as before proves that no new dialog was created.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noNoticesHideTheBlock() {
        // The table is emptied before the activity opens, so the first load of notices returns
        // nothing.
        server.table("notices").clear();
        FragmentHomeBinding home = home();
        // The block is hidden as GONE, not INVISIBLE, so it takes no space.
        waitFor(() -> home.lyNotice.getVisibility() == View.GONE);
    }

    /** Taps the menu entry with this label, on the home tab. */
    private void menu(FragmentHomeBinding home, String label) {
        // 货源 and 运单 switch the pager away from home. In that case the menu is not shown, and the
        // bottom bar's 首页 must be tapped first.
        if (!home.rvHomeMenu.isShown()) tap(main.findViewById(R.id.ctlMain), "首页");
        tap(home.rvHomeMenu, label);
    }

    @Test
    public void menuSwitchesTabsAndOpensScreens() {
        // Logs in before the activity opens, so the home screen starts in the logged-in state.
        login("13900000000");
        FragmentHomeBinding home = home();
        ViewPager pager = main.findViewById(R.id.vpMain);
        // six tiles in three columns: 货源 运单 车辆 over 提现 银行卡 服务
        View tile = home.rvHomeMenu.getChildAt(0);
        // Tiles 0 and 2 share a top edge, tile 2 lies right of tile 1, and tile 3 starts at or
        // below tile 0's bottom. Together these show that the first row ends after three tiles.
        assertEquals(tile.getTop(), home.rvHomeMenu.getChildAt(2).getTop());
        assertTrue(home.rvHomeMenu.getChildAt(2).getLeft() > home.rvHomeMenu.getChildAt(1).getLeft());
        assertTrue(home.rvHomeMenu.getChildAt(3).getTop() >= tile.getBottom());
        menu(home, "货源");
        // 货源 and 运单 switch the ViewPager to pages 1 and 2 instead of starting an activity.
        assertEquals(1, pager.getCurrentItem());
        menu(home, "运单");
        assertEquals(2, pager.getCurrentItem());
        menu(home, "车辆");
        follow(CarListActivity.class);
        menu(home, "提现");
        // follow returns the started WithdrawActivity, and its intent must carry withdrawType "0".
        assertEquals("0", follow(WithdrawActivity.class).getIntent().getStringExtra("withdrawType"));
        menu(home, "银行卡");
        follow(BankActivity.class);
        menu(home, "服务");
        follow(ServiceActivity.class);
    }

    @Test
    public void menuGatesLoginAndVerification() {
        FragmentHomeBinding home = home();
        for (String label : new String[]{"车辆", "提现", "银行卡"}) {
            menu(home, label);
            // With no login, each of the three gated entries starts LoginActivity instead of its
            // own screen.
            assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
        // This account gets a different refusal toast for 车辆 and for 银行卡, and neither tap starts
        // an activity.
        login("13911112222");
        menu(home, "车辆");
        assertEquals("请提交认证信息后，再使用此功能", ShadowToast.getTextOfLatestToast());
        menu(home, "银行卡");
        assertEquals("资料认证成功后才能使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** The goods tab's list: the release-type banner text, then the goods numbers of its rows. */
    private List<String> goodsTab() {
        // Element 1 of the fragments list is the goods fragment. Its goodsView field holds an
        // object with its own binding.
        Object goodsView = field(((List<?>) field(main, "fragments")).get(1), "goodsView");
        LayoutGoodsFgBinding goods = (LayoutGoodsFgBinding) field(goodsView, "binding");
        List<String> shown = new ArrayList<>();
        // The banner text comes first. Then there is one goods number per row child, which counts
        // only the rows currently laid out.
        shown.add(goods.tvUserStateMsg.getText().toString());
        for (int i = 0; i < goods.rvGoods.getChildCount(); i++)
            shown.add(((TextView) goods.rvGoods.getChildAt(i).findViewById(R.id.tvGoodsNum)).getText().toString());
        return shown;
    }

    /**
     * Walks from the runtime class up to Object and tries each class's declared field, so private
     * fields of superclasses are found. Any ReflectiveOperationException moves the search one
     * class up, and after Object the search fails with IllegalArgumentException.
     */
    private static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        throw new IllegalArgumentException(name);
    }

    @Test
    public void cargoShortcutsOpenGoodsTabOfThatKind() {
        FragmentHomeBinding home = home();
        ViewPager pager = main.findViewById(R.id.vpMain);
        tap(home.tvGeneralCargo);
        // The shortcut switches the pager to the goods tab. The list then loads separately, hence
        // the second wait for the banner plus three rows.
        waitFor(() -> pager.getCurrentItem() == 1);
        waitFor(() -> goodsTab().size() == 4);
        assertEquals(Arrays.asList("当前为普通货源，如需查看大宗货源请点击", "HY0504", "HY0503", "HY0505"), goodsTab());
        // tyCommodities lives on the home tab, so the test returns there first.
        tap(main.findViewById(R.id.ctlMain), "首页");
        tap(home.tyCommodities);
        // Both conditions are awaited together because the goods list reloads for the new kind. A
        // size of 3 means the banner plus two rows, which tells it apart from the previous 4.
        waitFor(() -> pager.getCurrentItem() == 1 && goodsTab().size() == 3);
        assertEquals(Arrays.asList("当前为大宗货源，如需查看普通货源请点击", "HY0501", "HY0502"), goodsTab());
    }

    @Test
    public void addLineGatesLoginVerificationAndTenRoutes() {
        FragmentHomeBinding home = home();
        tap(home.tvAddLine);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // A logged-in but unverified account gets PerfectInformationDialog instead of the add
        // screen.
        login("13911112222");
        tap(home.tvAddLine);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PerfectInformationDialog);
        ShadowDialog.getLatestDialog().dismiss();
        login("13900000000");
        // Route i goes from cities[i / 4] to cities[1 + i % 4]. For example, i = 0 gives 6501→6523
        // and i = 9 gives 6531→6531. Each i yields a distinct pair, so ten different routes are
        // stored.
        String[] cities = {"6501", "6523", "6531", "6201", "6209"};
        for (int i = 0; i < 10; i++)
            post("app/driver/driverLine/insert", "fromProvinceId=65&fromCityId=" + cities[i / 4] + "&toProvinceId=62&toCityId=" + cities[1 + i % 4]);
        // The routes were added on the server behind the screen's back, so a pull-to-refresh is
        // needed before the count can show 10/10.
        home.srlHome.autoRefresh();
        waitFor(() -> "订阅线路10/10".equals(home.tvLineNum.getText().toString()));
        // At the limit, the recommended-route block is hidden.
        assertEquals(View.GONE, home.lySubscribeLine.getVisibility());
        tap(home.tvAddLine);
        // The eleventh add is refused by a toast alone, and no activity is started.
        assertEquals("常用路线最多可以绑定10条", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Reads the route text, tvArrader, of each laid-out row.
     */
    private static List<String> routes(ViewGroup rows) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvArrader)).getText().toString());
        return shown;
    }

    private static Set<String> tags() {
        // The cast relies on PushServiceFactory handing out a RecordingCloudPushService after
        // init. Tags are read for target type 1, the same type that bindTag uses.
        return ((RecordingCloudPushService) PushServiceFactory.getCloudPushService()).getTags(1);
    }

    @Test
    public void subscribeRecommendedRoute() {
        login("13900000000");
        FragmentHomeBinding home = home();
        waitFor(() -> "订阅线路0/10".equals(home.tvLineNum.getText().toString()));
        assertEquals(Arrays.asList("新疆维吾尔自治区 昌吉回族自治州 ⇀ 新疆维吾尔自治区 乌鲁木齐市", "甘肃省 兰州市 ⇀ 甘肃省 酒泉市"), routes(home.rvSubscribeLine));
        // Subscribes to the first recommended route.
        tap(home.rvSubscribeLine.getChildAt(0).findViewById(R.id.tvSubscribe));
        waitFor(() -> "订阅线路1/10".equals(home.tvLineNum.getText().toString()));
        assertEquals("该线路已添加", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("新疆维吾尔自治区 昌吉回族自治州 ⇀ 新疆维吾尔自治区 乌鲁木齐市"), routes(home.rvLineGoods));
        // The subscribed route leaves the recommended list, the second recommendation moves up,
        // and another one fills in behind it.
        assertEquals(Arrays.asList("甘肃省 兰州市 ⇀ 甘肃省 酒泉市", "陕西省 西安市 ⇀ 甘肃省 兰州市"), routes(home.rvSubscribeLine));
        // The tag is fromCityId_toCityId. 昌吉→乌鲁木齐 gives 6523_6501, matching the ids inserted in
        // deleteRouteInEditMode.
        assertTrue(tags().contains("6523_6501"));
    }

    @Test
    public void deleteRouteInEditMode() {
        login("13900000000");
        // Two routes are stored and their tags are bound before opening. Deleting one can then be
        // checked to unbind only that route's tag.
        post("app/driver/driverLine/insert", "fromProvinceId=65&fromCityId=6523&toProvinceId=65&toCityId=6501&carTypeId=14&carLengthText=9.6");
        post("app/driver/driverLine/insert", "fromProvinceId=62&fromCityId=6201&toProvinceId=62&toCityId=6209");
        PushServiceFactory.getCloudPushService().bindTag(1, new String[]{"6523_6501", "6201_6209"}, "", null);
        FragmentHomeBinding home = home();
        waitFor(() -> "订阅线路2/10".equals(home.tvLineNum.getText().toString()));
        View first = home.rvLineGoods.getChildAt(0);
        // Outside edit mode, the delete button of a row is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.tvDeleteLine).getVisibility());
        // Tapping the editor enters edit mode, and its label becomes 完成.
        tap(home.tvLineEditor);
        assertEquals("完成", home.tvLineEditor.getText().toString());
        tap(home.rvLineGoods.getChildAt(0).findViewById(R.id.tvDeleteLine));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定删除此条信息吗？", ((TextView) dialog.findViewById(R.id.txt_Content)).getText().toString());
        tap(dialog.findViewById(R.id.btn_Comfirm));
        waitFor(() -> "订阅线路1/10".equals(home.tvLineNum.getText().toString()));
        assertEquals("该线路已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("甘肃省 兰州市 ⇀ 甘肃省 酒泉市"), routes(home.rvLineGoods));
        assertEquals(Collections.singleton("6201_6209"), tags());
        // the remaining row stays in edit mode until 完成
        assertEquals(View.VISIBLE, home.rvLineGoods.getChildAt(0).findViewById(R.id.tvDeleteLine).getVisibility());
        tap(home.tvLineEditor);
        // Tapping 完成 leaves edit mode, and the row's tvLineGoodsNum shows again.
        assertEquals(View.VISIBLE, home.rvLineGoods.getChildAt(0).findViewById(R.id.tvLineGoodsNum).getVisibility());
    }
}
