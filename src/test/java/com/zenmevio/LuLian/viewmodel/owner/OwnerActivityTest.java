/*
 * Robolectric tests of OwnerActivity, where a driver answers captains' binding requests. captains
 * seeds two captains, one car and two pending relations for driver 100, logs in, and opens the
 * page from the user tab. It returns the page's fragments: index 0 lists pending requests and
 * index 1 confirmed ones. Helpers from CarListActivityTest do the rest: json builds rows, row and
 * texts read recycler items, and answer replies to the confirm dialog with the given message by
 * button index. In these tests 1 submits and 0 leaves the request untouched.
 */
package com.zenmevio.LuLian.viewmodel.owner;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.answer;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.json;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.row;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.texts;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.userTab;
import static org.junit.Assert.assertEquals;

public class OwnerActivityTest extends AppTest {
    /** Driver 王建国's captains (我的 → 关联车队长): 李队长 (with car 新F30001) and 周队长 both wait for an answer. */
    private List<Fragment> captains() {
        // Relation 400 ties the first captain to car 301, and relation 402 ties the second captain
        // with no car; both start at state 0, so both are pending.
        server.table("drivers").add(json("{'id':'300','userName':'13911112222','trueName':'李队长','state':1,'userType':2,'isVerification':1}"));
        server.table("drivers").add(json("{'id':'310','userName':'13955556666','trueName':'周队长','state':1,'userType':2,'isVerification':1}"));
        server.table("cars").add(json("{'id':'301','memberId':'300','driverId':'100','carNum':'新F30001','carTypeId':11,'carLengthId':23,'state':2,'isBind':1}"));
        server.table("relations").add(json("{'id':'400','ownerId':'300','driverId':'100','state':0,'carId':'301'}"));
        server.table("relations").add(json("{'id':'402','ownerId':'310','driverId':'100','state':0}"));
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        userTab(main);
        assertEquals("关联车队长", ((TextView) main.findViewById(R.id.tvDriver)).getText().toString());
        tap(main.findViewById(R.id.lyDriver));
        List<Fragment> tabs = follow(OwnerActivity.class).getSupportFragmentManager().getFragments();
        // The pending tab loads asynchronously, so the helper returns only after both names are
        // listed.
        waitFor(() -> names(tabs.get(0)).size() == 2);
        return tabs;
    }

    /**
     * Each row's txt_Name text, formatted as name followed by phone number.
     */
    static List<String> names(Fragment tab) {
        return texts(tab, R.id.rvOwner, R.id.txt_Name);
    }

    @Test
    public void bindsRefusesAndReleasesCaptains() {
        List<Fragment> tabs = captains();
        assertEquals(List.of("李队长 13911112222", "周队长 13955556666"), names(tabs.get(0)));
        View first = row(tabs.get(0), R.id.rvOwner, 0);
        // Pending rows hide the delete button and offer bind and refuse instead.
        assertEquals(View.GONE, first.findViewById(R.id.btn_Del).getVisibility());
        assertEquals(List.of(), names(tabs.get(1)));

        // Binding the first request removes it from the pending list, leaving one row.
        tap(first.findViewById(R.id.btn_Bind));
        answer("您确定绑定此车主信息吗？", 1);
        waitFor(() -> names(tabs.get(0)).size() == 1);
        assertEquals("确定绑定提交成功", ShadowToast.getTextOfLatestToast());

        tap(row(tabs.get(0), R.id.rvOwner, 0).findViewById(R.id.btn_UnBind));
        answer("您确定拒绝绑定此车主信息吗？", 1);
        waitFor(() -> names(tabs.get(0)).isEmpty());
        assertEquals("拒绝绑定提交成功", ShadowToast.getTextOfLatestToast());
        // Refusing the remaining request sets its relation (index 1, id 402) to state 3 and
        // empties the pending list.
        assertEquals(3, server.table("relations").get(1).get("state").getAsInt());

        // The confirmed tab loaded before the bind, so it is selected and refreshed to list the
        // newly bound captain.
        tap(tabs.get(1).requireActivity().findViewById(R.id.tbOwner), "已确认");
        ((SmartRefreshLayout) tabs.get(1).getView().findViewById(R.id.srlOwner)).autoRefresh();
        waitFor(() -> names(tabs.get(1)).size() == 1);
        View bound = row(tabs.get(1), R.id.rvOwner, 0);
        assertEquals("已确认", ((TextView) bound.findViewById(R.id.txt_State)).getText().toString());
        assertEquals("解除绑定", ((TextView) bound.findViewById(R.id.btn_Del)).getText().toString());
        tap(bound.findViewById(R.id.btn_Del));
        answer("您确定解除绑定此车主信息吗？", 1);
        waitFor(() -> names(tabs.get(1)).isEmpty());
        assertEquals("解除绑定提交成功", ShadowToast.getTextOfLatestToast());
        // Releasing deletes that relation row, leaving only the refused one, and sets isBind to 0
        // on the cars row at index 1.
        assertEquals(1, server.table("relations").size());
        assertEquals(0, server.table("cars").get(1).get("isBind").getAsInt());
    }

    @Test
    public void keepsTheRequestOnCancelAndShowsTheServersRefusal() {
        List<Fragment> tabs = captains();
        tap(row(tabs.get(0), R.id.rvOwner, 0).findViewById(R.id.btn_Bind));
        // Cancelling the confirm dialog leaves the relation at state 0. The row is then deleted on
        // the server, so the next bind fails with the server's message and both rows stay listed.
        answer("您确定绑定此车主信息吗？", 0);
        assertEquals(0, server.table("relations").get(0).get("state").getAsInt());
        server.table("relations").remove(0);
        tap(row(tabs.get(0), R.id.rvOwner, 0).findViewById(R.id.btn_Bind));
        answer("您确定绑定此车主信息吗？", 1);
        waitFor(() -> "绑定信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, names(tabs.get(0)).size());
    }
}
