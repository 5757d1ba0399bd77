/*
 * Tests the mileage screen opened from the service screen. The city list is fetched from the
 * server and stored in Current first, because the area pickers read from it. Calculation is
 * refused with a toast until both ends are chosen, and each refusal must close the loading dialog.
 * Once both ends are set, the shown distance is checked, and picking a new start reruns it.
 */
package com.zenmevio.LuLian.viewmodel.distance;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.service.ServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DistanceActivityTest extends AppTest {
    /** R4: both ends are asked for (the loading closes on a refusal), then the mileage between two areas is shown; a picker reopens on its last choice. */
    @Test
    public void mileageBetweenTwoAreas() {
        // Current must hold the cities before the screen opens, or the pickers would have nothing
        // to offer.
        Current.setCitys(new Gson().fromJson(post("jpa/city/list2", ""), new TypeToken<List<City>>() {
        }.getType()));
        login("13900000000");
        tap(open(ServiceActivity.class).findViewById(R.id.lyMileage));
        DistanceActivity screen = follow(DistanceActivity.class);
        TextView from = screen.findViewById(R.id.tvPlaceOrigin), to = screen.findViewById(R.id.tvDestination);
        TextView km = screen.findViewById(R.id.tvKilometers);

        tap(screen.findViewById(R.id.btStartCalculation));
        assertEquals("请选择起始地", ShadowToast.getTextOfLatestToast());
        // The loading dialog shows on each tap, so a refused check must dismiss it as well.
        assertFalse("a refused check closes the loading", ShadowDialog.getLatestDialog().isShowing());
        tap(from);
        // The three indices choose a province, then a city, then a district, as the resulting text
        // shows.
        pick(0, 0, 0);
        assertEquals("新疆维吾尔自治区 乌鲁木齐市 天山区", from.getText().toString());
        tap(screen.findViewById(R.id.btStartCalculation));
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(to);
        pick(0, 1, 1);
        assertEquals("新疆维吾尔自治区 昌吉回族自治州 阜康市", to.getText().toString());
        tap(screen.findViewById(R.id.btStartCalculation));
        // The distance arrives asynchronously and is shown with two decimals, so the test waits
        // for the exact text.
        waitFor(() -> "48.46".equals(km.getText().toString()));

        tap(from);
        // A single index is enough because the picker reopens on its last choice, so only the
        // district changes.
        pick(1);
        assertEquals("新疆维吾尔自治区 乌鲁木齐市 新市区", from.getText().toString());
        tap(screen.findViewById(R.id.btStartCalculation));
        waitFor(() -> "45.13".equals(km.getText().toString()));
    }
}
