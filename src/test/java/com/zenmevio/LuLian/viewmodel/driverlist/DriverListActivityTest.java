/*
 * Tests the captain's driver list. captainWithTwoDrivers seeds the drivers, cars and relations,
 * and the driver form tests use it too, so a change to it affects both. The screen keeps one
 * fragment per state tab, and the test reads them through its fragments field. It checks each
 * tab's rows, the plate search, a reload on an EventBus event, and unbinding first a car and then
 * a driver through confirmation dialogs, with the server tables checked afterwards.
 */
package com.zenmevio.LuLian.viewmodel.driverlist;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

import java.util.List;

import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.answer;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.json;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.row;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.texts;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.userTab;
import static org.junit.Assert.assertEquals;

public class DriverListActivityTest extends AppTest {
    /**
     * Captain 李队长 (13911112222, verified) with cars 新F30001 and 新F30002, and two drivers:
     * 王建国 confirmed in 新F30001, 赵师傅 waiting without a car.
     */
    public static void captainWithTwoDrivers(StandInServer server) {
        server.table("drivers").add(json("{'id':'300','userName':'13911112222','trueName':'李队长','name':'李队长','state':1,'userType':2,'isVerification':1}"));
        server.table("drivers").add(json("{'id':'101','userName':'13922223333','trueName':'赵师傅','name':'赵师傅','state':1,'userType':1,'isVerification':1}"));
        server.table("cars").add(json("{'id':'301','memberId':'300','driverId':'100','driverMemberId':'100','carNum':'新F30001','carTypeId':11,'carLengthId':23,'state':2,'vclTn':18000,'isBind':1}"));
        server.table("cars").add(json("{'id':'302','memberId':'300','carNum':'新F30002','carTypeId':12,'carLengthId':24,'state':2,'vclTn':9000,'isBind':0}"));
        server.table("relations").add(json("{'id':'400','ownerId':'300','driverId':'100','state':1,'carId':'301'}"));
        server.table("relations").add(json("{'id':'401','ownerId':'300','driverId':'101','state':0}"));
    }

    /** The captain's driver list as reached from 我的 → 司机管理. */
    private DriverListActivity driverList() {
        login("13911112222");
        MainActivity main = open(MainActivity.class);
        userTab(main);
        // For this captain account the user tab labels this entry as driver management.
        assertEquals("司机管理", ((TextView) main.findViewById(R.id.tvDriver)).getText().toString());
        tap(main.findViewById(R.id.lyDriver));
        return follow(DriverListActivity.class);
    }

    static List<String> names(Fragment tab) {
        return texts(tab, R.id.rvDriverList, R.id.txt_Name);
    }

    @Test
    public void listsTheCaptainsDriversByStateAndSearchesThePlate() {
        captainWithTwoDrivers(server);
        DriverListActivity screen = driverList();
        // fragments is private and holds the tabs in order: all drivers, confirmed, waiting, and a
        // fourth tab that stays empty here.
        List<Fragment> tabs = ReflectionHelpers.getField(screen, "fragments");
        waitFor(() -> names(tabs.get(0)).size() == 2);
        assertEquals(List.of("王建国 13900000000", "赵师傅 13922223333"), names(tabs.get(0)));
        // Only the first row is compared because the waiting driver has no car.
        assertEquals(List.of("新F30001 | 高栏 | 7.6米"), texts(tabs.get(0), R.id.rvDriverList, R.id.txt_CarInfo).subList(0, 1));
        // Rows show relation state 1 as confirmed and state 0 as waiting.
        assertEquals(List.of("已确认", "待确认"), texts(tabs.get(0), R.id.rvDriverList, R.id.txt_State));
        waitFor(() -> names(tabs.get(1)).equals(List.of("王建国 13900000000")));
        // The waiting tab is selected by its title so that it loads, and only then is index 2
        // checked.
        tap(screen.findViewById(R.id.tlDriverList), "待确认");
        waitFor(() -> names(tabs.get(2)).equals(List.of("赵师傅 13922223333")));
        assertEquals(List.of(), names(tabs.get(3)));

        EditText search = screen.findViewById(R.id.edSearch);
        assertEquals("请输入车牌号", search.getHint().toString());
        seen(search);
        search.setText("F30001");
        // Sending the search action filters by plate; the waiting driver has no car, so the
        // waiting tab empties.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names(tabs.get(2)).isEmpty());

        // Confirming the waiting relation on the server and posting "driverInfo" makes the tabs
        // reload, so the confirmed tab grows to two rows.
        server.table("relations").get(1).addProperty("state", 1);
        EventBus.getDefault().post("driverInfo");
        waitFor(() -> names(tabs.get(1)).size() == 2);
    }

    @Test
    public void unbindsACarThenADriver() {
        captainWithTwoDrivers(server);
        Fragment all = driverList().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> names(all).size() == 2);
        // A driver without a car gets no unbind-car button.
        assertEquals(View.GONE, row(all, R.id.rvDriverList, 1).findViewById(R.id.btn_UnBindCar).getVisibility());

        tap(row(all, R.id.rvDriverList, 0).findViewById(R.id.btn_UnBindCar));
        // answer handles the dialog with this message by choosing its option 1, which goes ahead
        // with the unbind.
        answer("您确定解除此车辆的绑定信息吗？", 1);
        // Once unbound, the row hides its car info, and its edit button offers to link a car
        // instead.
        waitFor(() -> row(all, R.id.rvDriverList, 0).findViewById(R.id.txt_CarInfo).getVisibility() == View.GONE);
        assertEquals("解除车辆绑定成功", ShadowToast.getTextOfLatestToast());
        View first = row(all, R.id.rvDriverList, 0);
        assertEquals("关联车辆", ((TextView) first.findViewById(R.id.btn_Edit)).getText().toString());
        // cars index 1 is the captain's first car, which is now unbound on the server.
        assertEquals(0, server.table("cars").get(1).get("isBind").getAsInt());

        assertEquals("解除司机", ((TextView) first.findViewById(R.id.btn_Del)).getText().toString());
        tap(first.findViewById(R.id.btn_Del));
        answer("您确定解除此司机的绑定信息吗？", 1);
        // Removing the driver leaves only the waiting driver in the all tab.
        waitFor(() -> names(all).size() == 1);
        assertEquals("解除司机绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("赵师傅 13922223333"), names(all));
    }
}
