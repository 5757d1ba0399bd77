/*
 * Robolectric test for adding a route broadcast. From the broadcast list it opens the add screen
 * and checks that both start and destination are required. It then picks both through the province
 * and city picker, submits, and hands the result back so the list reloads with the new route. The
 * city list from the server is loaded into Current before any screen opens.
 */
package com.zenmevio.LuLian.viewmodel.broad;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.bean.Current;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddLineBroadActivityTest extends AppTest {
    /** L2: + on 线路 asks for both ends (province and city), submits the route and the list shows it. */
    @Test
    public void addRouteBroadcast() {
        Current.setCitys(new Gson().fromJson(post("jpa/city/list2", ""), new TypeToken<List<City>>() {
        }.getType()));
        login("13900000000");
        BroadActivity broad = open(BroadActivity.class);
        tap(broad.findViewById(R.id.imAdd));
        // Peeking leaves the intent in place for follow, and keeps a copy for replaying the result
        // to the list later.
        Intent asked = shadowOf(app()).peekNextStartedActivity();
        AddLineBroadActivity screen = follow(AddLineBroadActivity.class);
        TextView start = screen.findViewById(R.id.tvStartingPoint);

        tap(screen.findViewById(R.id.btSubmitLine));
        assertEquals("请选择您的起始地", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.lyStartingPoint));
        // pick(0, 0) selects the first province and its first city. Reopening and picking the
        // single index 1 changes only the city and keeps the province.
        pick(0, 0);
        assertEquals("新疆维吾尔自治区 乌鲁木齐市", start.getText().toString());
        tap(screen.findViewById(R.id.lyStartingPoint));
        pick(1);
        assertEquals("新疆维吾尔自治区 昌吉回族自治州", start.getText().toString());
        tap(screen.findViewById(R.id.btSubmitLine));
        assertEquals("请选择您的目的地", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.lyDestination));
        // pick(1, 0) selects the second province's first city as the destination.
        pick(1, 0);
        tap(screen.findViewById(R.id.btSubmitLine));
        waitFor(screen::isFinishing);
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());

        shadowOf(broad).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ViewGroup list = broad.findViewById(R.id.rvBroad);
        waitFor(() -> list.getChildAt(0).findViewById(R.id.txt_FromCity) != null);
        assertEquals("起始地：新疆维吾尔自治区 昌吉回族自治州", ((TextView) list.getChildAt(0).findViewById(R.id.txt_FromCity)).getText().toString());
        assertEquals("目的地：甘肃省 兰州市", ((TextView) list.getChildAt(0).findViewById(R.id.txt_ToCity)).getText().toString());
    }
}
