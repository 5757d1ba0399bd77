/*
 * Robolectric test that drives the home screen's service menu entry through to the discount-refuel
 * web page. It checks the page title, the URL the WebView loaded and the app marker appended to
 * its user agent, then checks that tapping the left title closes the page.
 */
package com.zenmevio.LuLian.viewmodel;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.service.ServiceActivity;

import org.junit.Test;

import static com.zenmevio.LuLian.viewmodel.withdraw.WithdrawActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTest {
    @Test
    public void discountRefuelOpensThePetrolStationPage() {
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        ViewGroup menu = main.findViewById(R.id.rvHomeMenu);
        View service = null;
        // Scans every menu row for the one whose label text equals 服务. If several match, the last
        // one wins; if none does, service stays null.
        for (int i = 0; i < menu.getChildCount(); i++)
            if ("服务".equals(((TextView) menu.getChildAt(i).findViewById(R.id.tvMenuMsg)).getText().toString()))
                service = menu.getChildAt(i);
        tap(service);
        ServiceActivity services = follow(ServiceActivity.class);
        tap(services.findViewById(R.id.lyDiscountRefuel));

        WebActivity web = follow(WebActivity.class);
        assertEquals("优惠加油", text(web.getWindow().getDecorView(), R.id.txt_main_title));
        WebView page = web.findViewById(R.id.webView);
        assertEquals("https://wap.app.example/petrolStation.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getUserAgentString().endsWith(";isApp"));
        tap(web.findViewById(R.id.txt_left_title));
        assertTrue(web.isFinishing());
    }
}
