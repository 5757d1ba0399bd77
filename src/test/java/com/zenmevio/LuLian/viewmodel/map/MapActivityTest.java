package com.zenmevio.LuLian.viewmodel.map;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.service.ServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MapActivityTest extends AppTest {
    /** R3: 加油站 marks the filling stations within 5 km of the fix; tapping one offers navigation there. */
    @Test
    public void nearbyStationsAreMarkedAndNavigable() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.7466);
        fix.setLongitude(113.6254);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ComponentName amap = new ComponentName("com.autonavi.minimap", "Navi");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(amap);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("amapuri");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(amap, filter);

        open(ServiceActivity.class).findViewById(R.id.lyGasStation).performClick();
        MapActivity map = follow(MapActivity.class);
        ViewGroup markers = map.findViewById(R.id.map);
        waitFor(() -> markers.getChildCount() == 2);
        markers.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_by_camera).performClick();
        Intent nav = shadowOf(app()).getNextStartedActivity();
        assertEquals("amapuri://route/plan/?dlat=34.7466&dlon=113.6582&dev=0&t=0", nav.getDataString());
    }
}
