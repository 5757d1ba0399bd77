/*
 * Drives the goods tab: listing and filtering goods, gating taps on cards, and calling the
 * shipper. Tests tap labelled views, then wait on cards, because each filter change refetches the
 * list. Each filter is set back to 全国 or 不限 before the next, so each result reflects one filter.
 * cards reads the goods numbers of the rows, texts joins TextView texts by id, shown collects
 * visible texts recursively, and goodsTab finds the GoodsFragment among MainActivity's fragments.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.attestation.AttestationActivity;
import com.zenmevio.LuLian.viewmodel.goodsinfo.GoodsInfoActivity;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsFragmentTest extends AppTest {

    @Test
    public void browseAndFilterGoods() {
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "当天货源");
        View root = goodsTab(main).getView();
        ViewGroup list = root.findViewById(R.id.rvGoods);
        // The first page in the order the list shows it: HY0501, HY0502, HY0504, HY0503, HY0505.
        assertEquals("[HY0501, HY0502, HY0504, HY0503, HY0505]", cards(root).toString());
        View card = list.getChildAt(0);
        // Departure, destination, price, percentage, remaining tonnage and date of the first card,
        // joined by spaces.
        assertEquals("昌吉回族自治州阜康市 乌鲁木齐市新市区 45.0/吨 13% 260吨 当日货源", texts(card, R.id.tvDeparture, R.id.tvDestination,
                R.id.tvMoney, R.id.tvSchedule, R.id.tvrEmainingTonnage, R.id.tvGoodsDate));
        // The third card shows a flat price and no remaining tonnage; the fifth is shown as
        // members-only.
        assertEquals("整车 30.0吨 车型不限 车长不限", String.join(" ", shown(list.getChildAt(2).findViewById(R.id.rvGoodsLabel))));
        assertEquals("9000.0 会员尊享", texts(list.getChildAt(2), R.id.tvMoney) + " " + texts(list.getChildAt(4), R.id.tvGoodsDate));
        assertFalse(list.getChildAt(2).findViewById(R.id.tvrEmainingTonnage).isShown());

        tap(root, "起始地");
        tap(root, "新疆维吾尔自治区");
        tap(root, "昌吉回族自治州");
        // Picking a start province and city narrows the list to one card and sets the title to
        // that city ⇀ 全国.
        waitFor(() -> cards(root).size() == 1);
        assertEquals("昌吉回族自治州 ⇀ 全国", texts(root, R.id.txt_main_title));
        tap(root, "起始地");
        // Choosing 全国 restores all five cards.
        tap(root, "全国");
        waitFor(() -> cards(root).size() == 5);
        tap(root, "目的地");
        tap(root, "甘肃省");
        tap(root, "兰州市");
        waitFor(() -> cards(root).equals(List.of("HY0503")));
        assertEquals("全国 ⇀ 兰州市", texts(root, R.id.txt_main_title));
        tap(root, "目的地");
        tap(root, "全国");
        waitFor(() -> cards(root).size() == 5);
        tap(root, "车型");
        tap(root, "厢式");
        waitFor(() -> cards(root).equals(List.of("HY0503", "HY0505")));
        tap(root, "车型");
        tap(root, "不限");
        waitFor(() -> cards(root).size() == 5);

        tap(root, "更多");
        EditText name = root.findViewById(R.id.etName);
        seen(name);
        name.setText("天山");
        // The name "天山" together with length 9.6 leaves only HY0501.
        tap(root, "9.6");
        tap(root, "确定");
        waitFor(() -> cards(root).equals(List.of("HY0501")));
        tap(root, "更多");
        // With the length set back to 不限 and a start date picked, the result is HY0501 and HY0504.
        tap(root, "不限");
        tap(root, "起始时间");
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.getWindow().getDecorView(), "确定");
        // Confirming the picker without changes sets the field to Utils.getTime().
        assertEquals(Utils.getTime(), texts(root, R.id.btLoadDateStart));
        tap(root, "确定");
        waitFor(() -> cards(root).equals(List.of("HY0501", "HY0504")));
        tap(root, "更多");
        // 重置 clears the More options and brings back all five cards.
        tap(root, "重置");
        waitFor(() -> cards(root).size() == 5);

        // a second page: twelve goods in all, ten a page
        for (int i = 0; i < 7; i++) {
            // Seven copies of the second goods with ids "600" to "606" and 1 ton left.
            JsonObject g = server.table("goods").get(1).deepCopy();
            g.addProperty("id", "60" + i);
            g.addProperty("goodNum", "HY060" + i);
            g.addProperty("surplusTons", 1);
            server.table("goods").add(g);
        }
        SmartRefreshLayout refresh = root.findViewById(R.id.srlGoods);
        // autoRefresh reloads the first page of ten, and autoLoadMore appends the remaining two.
        refresh.autoRefresh();
        waitFor(() -> cards(root).size() == 10);
        refresh.autoLoadMore();
        waitFor(() -> cards(root).size() == 12);

        // the home tab's bulk-goods shortcut, then the banner's switch
        tap(main.getWindow().getDecorView(), "首页");
        // The home shortcut switches the goods tab to bulk goods, showing nine cards; 切换货源
        // switches back to regular goods, showing three.
        tap(main.findViewById(R.id.tyCommodities));
        assertEquals("当前为大宗货源，如需查看普通货源请点击", texts(root, R.id.tvUserStateMsg));
        waitFor(() -> cards(root).size() == 9);
        tap(root, "切换货源");
        assertEquals("当前为普通货源，如需查看大宗货源请点击", texts(root, R.id.tvUserStateMsg));
        waitFor(() -> cards(root).equals(List.of("HY0504", "HY0503", "HY0505")));
    }

    @Test
    public void cardTapsAreGatedByMembershipLoginAndVerification() {
        MainActivity main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "当天货源");
        View root = goodsTab(main).getView();
        // The members-only check comes first and applies even while logged out.
        tap(root, "HY0505");
        assertEquals("该货源为会员尊享", ShadowToast.getTextOfLatestToast());
        tap(root, "HY0501");
        // A regular card tapped while logged out starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        login("13911111111");
        shadowOf(app()).grantPermissions(PermissionsUtils.imgPermissions);
        // For an unverified driver, the tap opens a dialog whose submit starts
        // AttestationActivity.
        tap(root, "HY0501");
        Dialog perfect = ShadowDialog.getLatestDialog();
        tap(perfect.findViewById(R.id.btn_Submit));
        assertEquals(AttestationActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Setting isVerification to 2 on this driver's row and logging in again makes the tap
        // toast and start nothing.
        server.table("drivers").get(1).addProperty("isVerification", 2);
        login("13911111111");
        tap(root, "HY0501");
        assertEquals("您的个人资料未通过审核，暂时无法操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        login("13900000000");
        tap(root, "HY0501");
        Intent detail = shadowOf(app()).getNextStartedActivity();
        // A verified driver's tap opens GoodsInfoActivity with the goods id "501".
        assertEquals(GoodsInfoActivity.class.getName() + " 501", detail.getComponent().getClassName() + " " + detail.getStringExtra("id"));
    }

    @Test
    public void callTheShipperFromTheCardAndFromTheDetail() {
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        tap(main.getWindow().getDecorView(), "当天货源");
        View root = goodsTab(main).getView();
        ViewGroup list = root.findViewById(R.id.rvGoods);
        // at the list's end, with back-to-top showing, the last card's phone is clear of it
        View last = list.getChildAt(list.getChildCount() - 1), phone = last.findViewById(R.id.imTellAndState), goTop = root.findViewById(R.id.imGoTop);
        seen(last);
        seen(goTop);
        Rect phoneAt = new Rect(), goTopAt = new Rect();
        // getGlobalVisibleRect returns false for a view not on screen, so both views must be
        // visible for this assertion to pass.
        assertTrue(phone.getGlobalVisibleRect(phoneAt) && goTop.getGlobalVisibleRect(goTopAt));
        assertFalse(Rect.intersects(phoneAt, goTopAt));
        tap(phone);
        Intent dial = shadowOf(app()).getNextStartedActivity();
        // The card's phone starts ACTION_DIAL with a tel: URI holding the shipper's number.
        assertEquals(Intent.ACTION_DIAL + " tel:13700000003", dial.getAction() + " " + dial.getData());

        tap(root, "HY0501");
        GoodsInfoActivity info = follow(GoodsInfoActivity.class);
        View screen = info.getWindow().getDecorView();
        // The detail's contact field holds two numbers joined by '/'; tapping the contact name
        // offers each number plus 取消.
        waitFor(() -> "0994-3210001/13700000001".equals(texts(screen, R.id.tvContactPhone)));
        tap(screen, "李经理");
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("[0994-3210001, 13700000001, 取消]", shown(choose.getWindow().getDecorView()).toString());
        tap(choose.getWindow().getDecorView(), "0994-3210001");
        assertEquals("tel:0994-3210001", shadowOf(app()).getNextStartedActivity().getData().toString());
    }

    /**
     * Returns null when no GoodsFragment is attached.
     */
    public static GoodsFragment goodsTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof GoodsFragment) return (GoodsFragment) f;
        return null;
    }

    /**
     * Reads only the rows currently laid out in the RecyclerView, so counts are of those rows.
     */
    public static List<String> cards(View root) {
        List<String> out = new ArrayList<>();
        ViewGroup list = root.findViewById(R.id.rvGoods);
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvGoodsNum)).getText().toString());
        return out;
    }

    /**
     * Joins the texts of the TextViews with the given ids, separated by spaces.
     */
    public static String texts(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(((TextView) root.findViewById(id)).getText().toString());
        return String.join(" ", out);
    }

    /** Texts of the shown TextViews under v. */
    public static List<String> shown(View v) {
        List<String> out = new ArrayList<>();
        // A hidden view adds nothing, and neither do its children; the rest are visited
        // depth-first, so buttons, as TextViews, contribute their labels too.
        if (!v.isShown()) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(shown(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
