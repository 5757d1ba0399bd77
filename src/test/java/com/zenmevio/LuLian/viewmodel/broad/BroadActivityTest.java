/*
 * Robolectric test for the broadcast list opened from home. One route broadcast and one enterprise
 * broadcast are posted through the server. The route segment shows the route and the enterprise
 * segment shows the company, whose deletion takes effect only after confirming. The size of the
 * broads table checks what the server kept.
 */
package com.zenmevio.LuLian.viewmodel.broad;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BroadActivityTest extends AppTest {
    private static String text(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** L1: Home 广播 lists route and enterprise broadcasts by segment; 删除 asks, and only 确定 removes one. */
    @Test
    public void segmentsListBroadcastsAndDeleteRemovesOne() {
        // Loads the city list into Current before the list opens. The route's city ids 6523 and
        // 6501 are then expected to show as the names asserted below.
        Current.setCitys(new Gson().fromJson(post("jpa/city/list2", ""), new TypeToken<List<City>>() {
        }.getType()));
        login("13900000000");
        // type=1 posts a route broadcast, and type=2 posts an enterprise broadcast for enterprise
        // 401.
        post("app/driver/membersVoice/saveMembersVoice", "type=1&fromProvinceId=65&fromCityId=6523&toProvinceId=65&toCityId=6501");
        post("app/driver/membersVoice/saveMembersVoice", "type=2&enterpriseId=401");
        tap(open(MainActivity.class).findViewById(R.id.lyBroad));
        BroadActivity screen = follow(BroadActivity.class);
        ViewGroup list = screen.findViewById(R.id.rvBroad);
        waitFor(() -> list.getChildAt(0).findViewById(R.id.txt_FromCity) != null);
        assertEquals("起始地：新疆维吾尔自治区 昌吉回族自治州", text(list, 0, R.id.txt_FromCity));
        assertEquals("目的地：新疆维吾尔自治区 乌鲁木齐市", text(list, 0, R.id.txt_ToCity));

        tap(screen.findViewById(R.id.scBroad), "企业");
        waitFor(() -> "天山煤业物流有限公司".equals(text(list, 0, R.id.txt_Name)));
        assertEquals("工业园区3号", text(list, 0, R.id.txt_Address));
        assertFalse("an enterprise row hides the route's words", list.getChildAt(0).findViewById(R.id.txt_FromCity).isShown());
        tap(list.getChildAt(0).findViewById(R.id.txt_Delete));
        // Cancelling leaves both records on the server.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Cancel));
        assertEquals(2, server.table("broads").size());
        tap(list.getChildAt(0).findViewById(R.id.txt_Delete));
        assertEquals("您确定删除此条信息吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_Content)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Comfirm));
        // Once the only enterprise row is removed, row 0 no longer has a name field, which shows
        // the deletion reached the list.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.txt_Name) == null);
        assertEquals("信息删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("broads").size());
    }
}
