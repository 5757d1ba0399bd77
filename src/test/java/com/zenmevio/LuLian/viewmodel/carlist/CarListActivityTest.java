package com.zenmevio.LuLian.viewmodel.carlist;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CarListActivityTest extends AppTest {
    /** Taps as a person would, a while after the last tap (the app drops taps 500 ms apart on its clock). */
    public static void tap(View v) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
        v.performClick();
        settle();
    }

    /** Taps the 我的 tab of the main screen. */
    public static void userTab(MainActivity main) {
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.ctlMain)).getChildAt(0)).getChildAt(3));
    }

    /** The plates the tab's list shows, row by row. */
    static List<String> plates(Fragment tab) {
        ViewGroup rv = tab.getView().findViewById(R.id.rvCarList);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView plate = rv.getChildAt(i).findViewById(R.id.txt_CarNO);
            if (plate != null) out.add(plate.getText().toString());
        }
        return out;
    }

    @Test
    public void listsCarsByStateAndSearchesThePlate() {
        server.table("cars").add(JsonParser.parseString("{\"id\":\"201\",\"memberId\":\"100\",\"driverId\":\"100\",\"driverMemberId\":\"100\","
                + "\"carNum\":\"新B67890\",\"carTypeId\":12,\"carLengthId\":22,\"state\":1,\"isBind\":0,\"createTime\":\"2024-05-01 08:00:00\"}").getAsJsonObject());
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        userTab(main);
        tap(main.findViewById(R.id.lyVehicleManagement));
        CarListActivity screen = follow(CarListActivity.class);
        ViewPager pager = screen.findViewById(R.id.vpCarList);
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        assertEquals(4, tabs.size());
        assertTrue(tabs.get(0).isResumed());
        waitFor(() -> plates(tabs.get(0)).size() == 2);
        assertEquals(List.of("新A12345", "新B67890"), plates(tabs.get(0)));
        View row = ((ViewGroup) tabs.get(0).getView().findViewById(R.id.rvCarList)).getChildAt(1);
        assertEquals("审核中", ((TextView) row.findViewById(R.id.txt_State)).getText().toString());
        assertEquals("厢式 | 6.8米", ((TextView) row.findViewById(R.id.txt_CarInfo)).getText().toString());
        assertEquals(List.of("新B67890"), plates(tabs.get(1)));
        assertEquals(List.of("新A12345"), plates(tabs.get(2)));
        assertEquals(List.of(), plates(tabs.get(3)));

        pager.setCurrentItem(2);
        EditText search = screen.findViewById(R.id.edSearch);
        search.setText("B67");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(List.of(), plates(tabs.get(2)));
        assertEquals(2, plates(tabs.get(0)).size());

        server.table("cars").get(1).addProperty("state", 2);
        EventBus.getDefault().post("addCar");
        waitFor(() -> plates(tabs.get(1)).isEmpty());
        assertEquals(2, plates(tabs.get(0)).size());
    }
}
