/*
 * Checks the car list screen reached from the 我的 tab. Its four tab fragments live in one
 * ViewPager, and each lists cars filtered by state. json and userTab are also imported by the car
 * info tests, so their signatures are shared. Tests seed the server's cars table, log in a driver
 * and read plate texts from the bound rows. Deletions go through the confirmation dialog and are
 * checked both on screen and in the table.
 */
package com.zenmevio.LuLian.viewmodel.carlist;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarListActivityTest extends AppTest {
    /** A server row written with single quotes. */
    public static JsonObject json(String text) {
        // Every single quote becomes a double quote before parsing, so a value containing an
        // apostrophe cannot be written this way.
        return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
    }

    /** Taps the 我的 tab of the main screen. */
    public static void userTab(MainActivity main) {
        tap(main.findViewById(R.id.ctlMain), "我的");
    }

    /** Answers the confirmation dialog on screen with its cancel (0) or confirm (1) button. */
    public static void answer(String content, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(content, ((TextView) dialog.findViewById(R.id.txt_Content)).getText().toString());
        // The content assertion runs before any tap, so a wrong dialog fails first. Any button
        // value other than 1 taps cancel.
        tap(dialog.findViewById(button == 1 ? R.id.btn_Comfirm : R.id.btn_Cancel));
    }

    /** Row i of the tab's list. */
    public static View row(Fragment tab, int list, int i) {
        return ((ViewGroup) tab.getView().findViewById(list)).getChildAt(i);
    }

    /** One text of each bound row of the tab's list. */
    public static List<String> texts(Fragment tab, int list, int field) {
        ViewGroup rows = tab.getView().findViewById(list);
        List<String> out = new ArrayList<>();
        // Only the child views currently in the list are read, and rows without the field are
        // skipped, so the result can be shorter than the data.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(field);
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    static List<String> plates(Fragment tab) {
        return texts(tab, R.id.rvCarList, R.id.txt_CarNO);
    }

    /** The car list as the driver reaches it: 我的 → 车辆管理. */
    private CarListActivity carList() {
        MainActivity main = open(MainActivity.class);
        userTab(main);
        tap(main.findViewById(R.id.lyVehicleManagement));
        return follow(CarListActivity.class);
    }

    @Test
    public void listsCarsByStateAndSearchesThePlate() {
        // The seeded car is in review (state 1); together with the driver's existing car, the
        // first tab shows two plates.
        server.table("cars").add(json("{'id':'201','memberId':'100','driverId':'100','carNum':'新B67890','carTypeId':12,'carLengthId':22,'state':1,'isBind':0}"));
        login("13900000000");
        CarListActivity screen = carList();
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        assertEquals(4, tabs.size());
        ViewPager pager = screen.findViewById(R.id.vpCarList);
        for (Fragment tab : tabs) assertEquals(pager, tab.getView().getParent());
        assertTrue(tabs.get(0).isResumed());
        waitFor(() -> plates(tabs.get(0)).size() == 2);
        assertEquals(List.of("新A12345", "新B67890"), plates(tabs.get(0)));
        // The driver's own car in row 0 carries the own-car marker.
        assertEquals(View.VISIBLE, row(tabs.get(0), R.id.rvCarList, 0).findViewById(R.id.tvOwnCar).getVisibility());
        View row = row(tabs.get(0), R.id.rvCarList, 1);
        assertEquals("审核中", ((TextView) row.findViewById(R.id.txt_State)).getText().toString());
        // carTypeId 12 and carLengthId 22 are shown as 厢式 | 6.8米.
        assertEquals("厢式 | 6.8米", ((TextView) row.findViewById(R.id.txt_CarInfo)).getText().toString());
        // Tab 1 holds only the car in review and tab 2 only the existing car, while tab 3 is
        // empty.
        waitFor(() -> plates(tabs.get(1)).equals(List.of("新B67890")) && plates(tabs.get(2)).equals(List.of("新A12345")));
        assertEquals(List.of(), plates(tabs.get(3)));

        // The search typed on the 已审核 tab filters only that tab. B67 matches no reviewed plate, so
        // tab 2 empties while tab 0 still lists both.
        tap(screen.findViewById(R.id.tlCarList), "已审核");
        EditText search = screen.findViewById(R.id.edSearch);
        seen(search);
        search.setText("B67");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> plates(tabs.get(2)).isEmpty());
        assertEquals(2, plates(tabs.get(0)).size());

        // Setting state 2 and posting the addCar event reloads the lists. The car leaves the
        // in-review tab but stays in the all tab.
        server.table("cars").get(1).addProperty("state", 2);
        EventBus.getDefault().post("addCar");
        waitFor(() -> plates(tabs.get(1)).isEmpty());
        assertEquals(2, plates(tabs.get(0)).size());
    }

    @Test
    public void deletesACar() {
        server.table("cars").add(json("{'id':'201','memberId':'100','driverId':'100','carNum':'新B67890','state':1,'isBind':0}"));
        login("13900000000");
        Fragment all = carList().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> plates(all).size() == 2);
        // Deletes row 1, the seeded car with isBind 0.
        tap(row(all, R.id.rvCarList, 1).findViewById(R.id.txt_Delete));
        answer("您确定删除此条信息吗？", 1);
        waitFor(() -> plates(all).size() == 1);
        assertEquals("车辆已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("新A12345"), plates(all));
        assertEquals(1, server.table("cars").size());
        // The user's car count is refreshed after the deletion and drops to one.
        waitFor(() -> Current.getMyUser().getCarCount() == 1);
    }

    @Test
    public void keepsCarsThatAreBoundHaveNoIdOrWereCancelledOrRefused() {
        // One car is bound from another member (isBind 1), and the next row has no id at all.
        server.table("cars").add(json("{'id':'201','memberId':'300','driverId':'100','driverMemberId':'100','carNum':'新B67890','state':2,'isBind':1}"));
        server.table("cars").add(json("{'memberId':'100','carNum':'新E11111','state':1,'isBind':0}"));
        login("13900000000");
        Fragment all = carList().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> plates(all).size() == 3);
        // Row 1 is the bound car, so it shows neither a delete button nor the own-car marker.
        assertEquals(View.GONE, row(all, R.id.rvCarList, 1).findViewById(R.id.txt_Delete).getVisibility());
        assertEquals(View.GONE, row(all, R.id.rvCarList, 1).findViewById(R.id.tvOwnCar).getVisibility());
        // The row without an id is refused with a toast before any dialog opens.
        tap(row(all, R.id.rvCarList, 2).findViewById(R.id.txt_Delete));
        assertEquals("数据错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Cancelling leaves all three rows in the table.
        tap(row(all, R.id.rvCarList, 0).findViewById(R.id.txt_Delete));
        answer("您确定删除此条信息吗？", 0);
        assertEquals(3, server.table("cars").size());
        // The row is removed on the server while the screen still shows it, so the next confirmed
        // delete fails with 车辆不存在 and the list keeps three rows.
        server.table("cars").remove(0);
        tap(row(all, R.id.rvCarList, 0).findViewById(R.id.txt_Delete));
        answer("您确定删除此条信息吗？", 1);
        waitFor(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, plates(all).size());
    }

    @Test
    public void unverifiedDriversReachNeitherCarsNorCaptains() {
        // This number belongs to a driver with no submitted verification: both entries only toast,
        // and no activity starts.
        login("13977778888");
        MainActivity main = open(MainActivity.class);
        userTab(main);
        tap(main.findViewById(R.id.lyVehicleManagement));
        assertEquals("请提交认证信息后，再使用此功能", ShadowToast.getTextOfLatestToast());
        tap(main.findViewById(R.id.lyDriver));
        assertEquals("资料认证成功后才能使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
