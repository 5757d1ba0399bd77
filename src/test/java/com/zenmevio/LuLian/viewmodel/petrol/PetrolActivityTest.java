/*
 * Robolectric tests of PetrolActivity, the fuel portal reached from WithdrawActivity's right title
 * after opening the oil row of the 我的 tab. When the driver row has nucarf fields, the portal loads
 * the server's nucarf page with the user name and sets a user agent ending in ";isApp". It also
 * exposes a "$api" JavaScript object whose getLocation(callback) loads
 * javascript:callback(1,{lat,lng}) while the portal page is current. Once another page is loaded,
 * the call loads nothing, and tel: links open the dialer. Without those fields the title only
 * shows a toast and starts no activity.
 */
package com.zenmevio.LuLian.viewmodel.petrol;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.withdraw.WithdrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static com.zenmevio.LuLian.viewmodel.withdraw.WithdrawActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PetrolActivityTest extends AppTest {
    private WithdrawActivity openOil() {
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.ctlMain), "我的");
        // The oil row is tapped only after the account has a user name, so the withdraw screen
        // opens for the logged-in driver.
        waitFor(() -> Current.getMyAccount().getUserName() != null);
        tap(main.findViewById(R.id.lyOilCode));
        return follow(WithdrawActivity.class);
    }

    @Test
    public void opensTheFuelPortalWithItsLocationBridge() throws Exception {
        JsonObject me = server.table("drivers").get(0);
        me.addProperty("nucarfNumber", "WJY0001");
        me.addProperty("nucarfUserName", "13900000000");
        WithdrawActivity w = openOil();
        // The position is set after the withdraw screen opens; the bridge reads it when
        // getLocation is called, giving 43.83 and 87.62 in the callback.
        deviceIsAt(43.83, 87.62);
        assertEquals("进入万金油", text(w.getWindow().getDecorView(), R.id.txt_right_title));
        tap(w.findViewById(R.id.txt_right_title));

        PetrolActivity portal = follow(PetrolActivity.class);
        assertEquals("油卡详情", text(portal.getWindow().getDecorView(), R.id.txt_main_title));
        WebView web = portal.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        String page = server.baseUrl() + "nucarf?userName=13900000000";
        waitFor(() -> page.equals(shadow.getLastLoadedUrl()));
        assertTrue(web.getSettings().getUserAgentString().endsWith(";isApp"));

        Object api = shadow.getJavascriptInterface("$api");
        // The bridge is called reflectively by name, the same way page script would call it.
        api.getClass().getMethod("getLocation", String.class).invoke(api, "onFix");
        settle();
        assertEquals("javascript:onFix(1,{lat:43.83,lng:87.62})", shadow.getLastLoadedUrl());
        // Loading the portal page again through the client keeps the bridge answering with the
        // same callback URL.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, page);
        api.getClass().getMethod("getLocation", String.class).invoke(api, "onFix");
        settle();
        assertEquals("javascript:onFix(1,{lat:43.83,lng:87.62})", shadow.getLastLoadedUrl());

        // After a page outside the portal is loaded, getLocation leaves that page as the last
        // loaded URL, so no callback script is run.
        web.loadUrl("https://elsewhere.example/page.html");
        api.getClass().getMethod("getLocation", String.class).invoke(api, "onFix");
        settle();
        assertEquals("https://elsewhere.example/page.html", shadow.getLastLoadedUrl());
        // A tel: link handed to the client starts ACTION_DIAL with the same URI.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567");
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void withoutAFuelAccountThePortalStaysShut() {
        // The driver row has no nucarf fields here, so tapping the title toasts that the account
        // opens on the first oil-card withdrawal, and no portal starts.
        WithdrawActivity w = openOil();
        tap(w.findViewById(R.id.txt_right_title));
        assertEquals("您未开通万金油账户，当油卡提现时会默认开通", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
