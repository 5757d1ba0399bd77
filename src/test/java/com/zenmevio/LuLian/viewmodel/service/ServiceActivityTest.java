/*
 * Checks the service hub that the home menu's 服务 item opens. A provider row shows a masked phone
 * number, and tapping it asks once for confirmation and then dials the full number. Tapping the
 * address offers navigation into an app that handles the amapuri scheme. A second test checks that
 * two placeholder tiles only toast.
 */
package com.zenmevio.LuLian.viewmodel.service;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ServiceActivityTest extends AppTest {
    /** R1: Home 服务 opens the service hub; a provider row shows its masked phone, dials it and offers navigation. */
    @Test
    public void serviceHubListsMembersDialsAndNavigates() {
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.rvHomeMenu), "服务");
        ServiceActivity hub = follow(ServiceActivity.class);
        ViewGroup list = hub.findViewById(R.id.rlService);
        waitFor(() -> list.getChildCount() == 3);
        View row = list.getChildAt(0);
        assertEquals("马师傅", ((TextView) row.findViewById(R.id.tvContact)).getText().toString());
        TextView phone = row.findViewById(R.id.tvContactNumber);
        // The list hides the middle four digits, while the dial intent below carries the full
        // number.
        assertEquals("136****0001", phone.getText().toString());

        tap(phone);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The call permission is granted while the confirm dialog is open, so confirming leads
        // straight to the dial intent.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000001", dial.getDataString());
        // Clearing the recorded dialog lets the next assertion prove that the second tap opened no
        // confirm dialog.
        ShadowDialog.reset();
        tap(phone);
        assertEquals("once allowed, a later tap dials without asking", null, ShadowDialog.getLatestDialog());
        assertEquals("tel:13600000001", shadowOf(app()).getNextStartedActivity().getDataString());

        // Registering an activity for VIEW on the amapuri scheme makes the package manager report
        // a handler, so the address dialog's button can launch the route.
        ComponentName amap = new ComponentName("com.autonavi.minimap", "Navi");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(amap);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("amapuri");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(amap, filter);
        tap(row.findViewById(R.id.tvAddress));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_by_camera));
        Intent nav = shadowOf(app()).getNextStartedActivity();
        // The route URI carries the provider's coordinates as dlat and dlon.
        assertEquals("amapuri://route/plan/?dlat=44.15&dlon=87.96&dev=0&t=0", nav.getDataString());
    }

    /** R5: the ETC and 话费 tiles are not built yet and say so. */
    @Test
    public void unbuiltTilesSayComingLater() {
        // No login is needed here, since these tiles only raise a toast.
        ServiceActivity hub = open(ServiceActivity.class);
        tap(hub.findViewById(R.id.lyECT));
        assertEquals("功能待开发", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next assertion see a toast from the second tile, not the
        // one left by the first.
        ShadowToast.reset();
        tap(hub.findViewById(R.id.lyCallCharges));
        assertEquals("功能待开发", ShadowToast.getTextOfLatestToast());
        // Neither tile starts any activity.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
