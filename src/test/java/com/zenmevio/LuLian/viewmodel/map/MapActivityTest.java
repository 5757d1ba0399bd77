/*
 * Robolectric tests of MapActivity: the device position is set with deviceIsAt, markers are
 * counted as children of the map view, and tapping a marker opens a dialog whose two buttons
 * choose a navigation app. The first test registers an activity with an amapuri intent filter in
 * the shadow package manager, so the camera button resolves and starts a route intent. The second
 * registers no app, so the gallery button reports that the map app is missing.
 */
package com.zenmevio.LuLian.viewmodel.map;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.service.ServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MapActivityTest extends AppTest {
    /** R3: 加油站 marks the filling stations within 5 km of the fix; tapping one offers navigation there. */
    @Test
    public void nearbyStationsAreMarkedAndNavigable() {
        deviceIsAt(34.7466, 113.6254);
        // The activity and its VIEW filter on the amapuri scheme make the route intent resolvable
        // in the shadow package manager.
        ComponentName amap = new ComponentName("com.autonavi.minimap", "Navi");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(amap);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("amapuri");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(amap, filter);

        tap(open(ServiceActivity.class).findViewById(R.id.lyGasStation));
        MapActivity map = follow(MapActivity.class);
        ViewGroup markers = map.findViewById(R.id.map);
        // Two markers are expected. The route built from marker 1 keeps the device latitude but
        // ends east of it, at 113.6582.
        waitFor(() -> markers.getChildCount() == 2);
        tap(markers.getChildAt(1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_by_camera));
        Intent nav = shadowOf(app()).getNextStartedActivity();
        assertEquals("amapuri://route/plan/?dlat=34.7466&dlon=113.6582&dev=0&t=0", nav.getDataString());
    }

    /** 物流园 searches industrial parks only, as far as 500 km: the two parks, not the logistics firm 4 km away. */
    @Test
    public void logisticsParksAreSearchedWideByCategory() {
        deviceIsAt(34.7466, 113.6254);
        MapActivity map = open(MapActivity.class, new Intent(app(), MapActivity.class).putExtra("title", "物流园"));
        ViewGroup markers = map.findViewById(R.id.map);
        // Waiting for the first marker and then settling lets any later markers arrive, so the
        // count of exactly 2 is checked only once loading is done.
        waitFor(() -> markers.getChildCount() > 0);
        settle();
        assertEquals(2, markers.getChildCount());
        tap(markers.getChildAt(1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_by_gallery));
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());
    }
}
