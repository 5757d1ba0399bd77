/*
 * Tests the driver form reached from the captain's driver list, both for adding a driver and for
 * changing an existing driver's car. driverList seeds the captain's data, logs in as the captain
 * and waits for the first tab's two rows. tag taps one of the captain's two car tags on the form.
 * A new driver needs a name and then a valid phone, checked in that order, while an existing
 * driver's name and phone are read-only and only the car binding changes. Results are checked in
 * the list's first tab and in the server's cars table.
 */
package com.zenmevio.LuLian.viewmodel.driverinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.driverlist.DriverListActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.row;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.texts;
import static com.zenmevio.LuLian.viewmodel.carlist.CarListActivityTest.userTab;
import static com.zenmevio.LuLian.viewmodel.driverlist.DriverListActivityTest.captainWithTwoDrivers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DriverInfoActivityTest extends AppTest {
    /** The captain's driver list (我的 → 司机管理) with its first tab loaded. */
    private DriverListActivity driverList() {
        // The captain's cars, drivers and relations must exist on the server before login and
        // before the list loads.
        captainWithTwoDrivers(server);
        login("13911112222");
        MainActivity main = open(MainActivity.class);
        userTab(main);
        tap(main.findViewById(R.id.lyDriver));
        DriverListActivity list = follow(DriverListActivity.class);
        // Waiting for both rows ensures the first tab has loaded before a test taps into it.
        waitFor(() -> texts(all(list), R.id.rvDriverList, R.id.txt_Name).size() == 2);
        return list;
    }

    private static Fragment all(DriverListActivity list) {
        // The first fragment in the manager is the all-drivers tab that these tests read.
        return list.getSupportFragmentManager().getFragments().get(0);
    }

    private static String text(DriverInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for the captain's car tags and taps the one at this index. */
    private static void tag(DriverInfoActivity screen, int i) {
        ViewGroup tags = screen.findViewById(R.id.rvCars);
        // Exactly two tags are expected, one for each of the captain's cars.
        waitFor(() -> tags.getChildCount() == 2);
        tap(tags.getChildAt(i));
    }

    @Test
    public void bindsANewDriverToACar() {
        DriverListActivity list = driverList();
        tap(list.findViewById(R.id.txt_right_title));
        DriverInfoActivity screen = follow(DriverInfoActivity.class);
        // Tag 1 is the captain's second car, whose details then fill the car panel.
        tag(screen, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyCarInfo).getVisibility());
        assertEquals("新F30002", text(screen, R.id.tvCarNum));
        assertEquals("厢式", text(screen, R.id.tvCarType));
        assertEquals("9.6", text(screen, R.id.tvCarLength));
        assertEquals("9000", text(screen, R.id.tvCarLoadWeight));
        seen(screen.findViewById(R.id.etName));
        ((EditText) screen.findViewById(R.id.etName)).setText("钱师傅");
        seen(screen.findViewById(R.id.etPhone));
        ((EditText) screen.findViewById(R.id.etPhone)).setText("13933334444");
        tap(screen.findViewById(R.id.btSubmitInformation));
        waitFor(screen::isFinishing);
        assertEquals("司机信息已提交，等待司机确认", ShadowToast.getTextOfLatestToast());
        // The list reloads after the form finishes, and the new driver appears as a third row.
        waitFor(() -> texts(all(list), R.id.rvDriverList, R.id.txt_Name).size() == 3);
        assertEquals("钱师傅 13933334444", texts(all(list), R.id.rvDriverList, R.id.txt_Name).get(2));
        // The car info row joins plate, type and length with bars and adds the length unit.
        assertEquals("新F30002 | 厢式 | 9.6米", texts(all(list), R.id.rvDriverList, R.id.txt_CarInfo).get(2));
    }

    @Test
    public void checksNameAndPhoneAndMovesABoundDriverToAnotherCar() {
        DriverListActivity list = driverList();
        tap(list.findViewById(R.id.txt_right_title));
        DriverInfoActivity added = follow(DriverInfoActivity.class);
        tag(added, 1);
        // Tapping the same tag a second time deselects it, which hides the car panel.
        tag(added, 1);
        assertEquals(View.GONE, added.findViewById(R.id.lyCarInfo).getVisibility());
        assertFalse(added.findViewById(R.id.tvCarNum).isShown());
        tap(added.findViewById(R.id.btSubmitInformation));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        seen(added.findViewById(R.id.etName));
        ((EditText) added.findViewById(R.id.etName)).setText("钱师傅");
        tap(added.findViewById(R.id.btSubmitInformation));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        seen(added.findViewById(R.id.etPhone));
        ((EditText) added.findViewById(R.id.etPhone)).setText("1393333444");
        tap(added.findViewById(R.id.btSubmitInformation));
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // Leaves the form through the left title without submitting, returning to the list.
        tap(added.findViewById(R.id.txt_left_title));

        tap(row(all(list), R.id.rvDriverList, 0));
        DriverInfoActivity edit = follow(DriverInfoActivity.class);
        assertEquals("王建国", text(edit, R.id.etName));
        // An existing driver's name and phone cannot be edited.
        assertFalse(edit.findViewById(R.id.etName).isEnabled());
        assertFalse(edit.findViewById(R.id.etPhone).isEnabled());
        tag(edit, 1);
        tap(edit.findViewById(R.id.btSubmitInformation));
        waitFor(edit::isFinishing);
        assertEquals("车辆绑定信息已修改", ShadowToast.getTextOfLatestToast());
        List<JsonObject> cars = server.table("cars");
        // In the cars table, index 1 is the car the driver was bound to and index 2 the newly
        // chosen one; the move clears the first car's binding and puts the driver on the second.
        assertEquals(0, cars.get(1).get("isBind").getAsInt());
        assertEquals("100", cars.get(2).get("driverId").getAsString());
        // Row 0 is the moved driver, whose car text now starts with the second car's plate.
        waitFor(() -> texts(all(list), R.id.rvDriverList, R.id.txt_CarInfo).get(0).startsWith("新F30002"));
    }
}
