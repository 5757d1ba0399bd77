/*
 * Walks the route-subscription form from the home screen through to the new home row. After the
 * home data is prepared and a driver logs in, the home counter starts at 0/10. The form is
 * submitted before each field is set to see the start, destination and car toasts in that order,
 * then filled through pickers. After submitting, the activity finishes, the counter reads 1/10,
 * and the new row shows the places, the car and a goods count. The push service also records a tag
 * made from the two city ids.
 */
package com.zenmevio.LuLian.viewmodel.line;

import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.noonesdk.RecordingCloudPushService;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.FragmentHomeBinding;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.home.HomeFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LineInfoActivityTest extends AppTest {
    @Before
    public void prepare() {
        HomeFragmentTest.prepare(app());
    }

    @Test
    public void subscribedRouteShowsOnHome() {
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        FragmentHomeBinding home = HomeFragmentTest.homeOf(main);
        // The counter is filled asynchronously, so the test waits for it before adding a route.
        waitFor(() -> "订阅线路0/10".equals(home.tvLineNum.getText().toString()));
        tap(home.tvAddLine);
        LineInfoActivity info = follow(LineInfoActivity.class);
        tap(info.findViewById(R.id.btSubmit));
        // Each missing field blocks submission with its own toast, checked here in order: start,
        // destination, then car type and length.
        assertEquals("请选择您的起始地", ShadowToast.getTextOfLatestToast());
        tap(info.findViewById(R.id.tvStartingPoint));
        pick("新疆维吾尔自治区", "昌吉回族自治州");
        tap(info.findViewById(R.id.btSubmit));
        assertEquals("请选择您的目的地", ShadowToast.getTextOfLatestToast());
        tap(info.findViewById(R.id.tvDestination));
        pick("新疆维吾尔自治区", "乌鲁木齐市");
        tap(info.findViewById(R.id.btSubmit));
        assertEquals("请选择车型车长", ShadowToast.getTextOfLatestToast());
        tap(info.findViewById(R.id.tvSelectCarType));
        pick("自卸");
        tap(info.findViewById(R.id.tvSelectCarLength));
        pick("9.6");
        // The destination field shows province and city joined by a space.
        assertEquals("新疆维吾尔自治区 乌鲁木齐市", ((TextView) info.findViewById(R.id.tvDestination)).getText().toString());
        tap(info.findViewById(R.id.btSubmit));
        waitFor(info::isFinishing);
        waitFor(() -> "订阅线路1/10".equals(home.tvLineNum.getText().toString()));
        View row = home.rvLineGoods.getChildAt(0);
        assertEquals("新疆维吾尔自治区 昌吉回族自治州 ⇀ 新疆维吾尔自治区 乌鲁木齐市", ((TextView) row.findViewById(R.id.tvArrader)).getText().toString());
        assertEquals("自卸 | 9.6米", ((TextView) row.findViewById(R.id.tvInfo)).getText().toString());
        // The row's goods count is 1 for this route.
        assertEquals("1", ((TextView) row.findViewById(R.id.tvLineGoodsNum)).getText().toString());
        // The tag joins fromCityId 6523 and toCityId 6501 with an underscore.
        assertTrue(((RecordingCloudPushService) PushServiceFactory.getCloudPushService()).getTags(1).contains("6523_6501"));
    }
}
