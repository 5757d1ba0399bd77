/*
 * Checks the route-goods page reached from the home screen's route list, and how it gates taps on
 * goods. Before each test, prepare runs HomeFragmentTest.prepare on the app. The first test
 * subscribes a route through the server API, seeds ten goods copied from the first one, and
 * follows the home route row into LineGoodsActivity. It checks the title, a first page of ten
 * rows, an eleventh row after load-more, and that this row opens GoodsInfoActivity with its id.
 * The second test opens the page directly with a Line extra: a tap while logged out starts
 * LoginActivity, and a tap after logging in as an unverified driver only shows a toast.
 */
package com.zenmevio.LuLian.viewmodel.line;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.databinding.FragmentHomeBinding;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.viewmodel.goodsinfo.GoodsInfoActivity;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.home.HomeFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LineGoodsActivityTest extends AppTest {
    @Before
    public void prepare() {
        HomeFragmentTest.prepare(app());
    }

    /**
     * Reads the text of the TextView with the given id in any activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void routeGoodsPageInAndOpenDetail() {
        login("13900000000");
        // a recommended route: the four ids only, any car
        post("app/driver/driverLine/insert", "fromProvinceId=65&fromCityId=6523&toProvinceId=65&toCityId=6501");
        List<JsonObject> goods = server.table("goods");
        for (int i = 0; i < 10; i++) {
            // Each copy keeps every property of the first goods except those overwritten here, so
            // it matches the same route; ids become "600" to "609", numbers "HY0600" to "HY0609",
            // surplus tons 300 to 309.
            JsonObject g = goods.get(0).deepCopy();
            g.addProperty("id", "60" + i);
            g.addProperty("goodNum", "HY060" + i);
            g.addProperty("surplusTons", 300 + i);
            goods.add(g);
        }
        FragmentHomeBinding home = HomeFragmentTest.homeOf(open(MainActivity.class));
        waitFor(() -> home.rvLineGoods.getChildCount() == 1);
        // The badge reads 11: the ten copies plus the original goods.
        assertEquals("11", ((TextView) home.rvLineGoods.getChildAt(0).findViewById(R.id.tvLineGoodsNum)).getText().toString());
        tap(home.rvLineGoods.getChildAt(0));
        LineGoodsActivity page = follow(LineGoodsActivity.class);
        assertEquals("昌吉回族自治州 ⇀ 乌鲁木齐市", text(page, R.id.txt_main_title));
        ViewGroup rows = page.findViewById(R.id.rvGoods);
        // The first page holds ten rows; autoLoadMore fetches the next page, which here adds a
        // single row.
        waitFor(() -> rows.getChildCount() == 10);
        ((SmartRefreshLayout) page.findViewById(R.id.srlLine)).autoLoadMore();
        waitFor(() -> rows.getChildCount() == 11);
        // The eleventh row is the original goods, HY0501, and its detail is opened with id "501".
        assertEquals("HY0501", ((TextView) rows.getChildAt(10).findViewById(R.id.tvGoodsNum)).getText().toString());
        tap(rows.getChildAt(10));
        assertEquals("501", follow(GoodsInfoActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void goodsGatesLoginAndVerification() {
        // A Line built from JSON with the same four place ids, passed as the "line" extra without
        // logging in first.
        Line line = new Gson().fromJson("{\"id\":\"1\",\"fromProvinceId\":65,\"fromCityId\":6523,\"toProvinceId\":65,\"toCityId\":6501}", Line.class);
        LineGoodsActivity page = open(LineGoodsActivity.class, new Intent(app(), LineGoodsActivity.class).putExtra("line", line));
        ViewGroup rows = page.findViewById(R.id.rvGoods);
        // Only the seeded goods match here, since no copies were added in this test.
        waitFor(() -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0));
        // getNextStartedActivity consumes the recorded start, so the assertNull below sees only
        // starts made after this point.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        login("13911112222");
        tap(rows.getChildAt(0));
        // After logging in as this number, the tap shows the review-failed toast and starts no
        // activity.
        assertEquals("您的个人资料未通过审核，暂时无法操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
