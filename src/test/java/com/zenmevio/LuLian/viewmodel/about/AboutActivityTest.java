/*
 * Robolectric tests for the about screen, reached from the user tab or opened directly, covering
 * its agreement rows, the help page served by the test server, the update check and account
 * deletion. Agreement rows are checked by the url extra on the intent each tap starts, and only
 * the first row is followed into WebActivity. The update test edits the server's version record
 * between two taps, and the deletion test depends on a flag saved in shared preferences between
 * two taps.
 */
package com.zenmevio.LuLian.viewmodel.about;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.dialogutils.UpdateAppDialog;
import com.zenmevio.LuLian.viewmodel.WebActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.user.UserTabTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends UserTabTest {

    /**
     * Taps a row and returns the next intent recorded on the application without following it.
     * Reading it consumes the intent, so each row's intent is read before the next row is tapped.
     */
    private Intent tapped(AboutActivity about, int row) {
        tap(about.findViewById(row));
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void agreementsOpenInTheWebPage() {
        MainActivity main = openUserTab();
        tap(main.findViewById(R.id.lyAboutUs));
        AboutActivity about = follow(AboutActivity.class);
        assertEquals("V4.2.0", text(about, R.id.tvVersionNumber));
        assertEquals(View.GONE, about.findViewById(R.id.lyCancelAccount).getVisibility());

        tap(about.findViewById(R.id.lyPrivacyPolicyStatement));
        WebActivity web = follow(WebActivity.class);
        assertEquals("服务协议", web.getIntent().getStringExtra("title"));
        assertEquals(HttpPath.getProtocolurl(1), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // Each agreement row maps to a protocol URL by index: the privacy row to 1, legal notices
        // to 3 and the shipping agreement to 2.
        assertEquals(HttpPath.getProtocolurl(3), tapped(about, R.id.lyLegalNotices).getStringExtra("url"));
        assertEquals(HttpPath.getProtocolurl(2), tapped(about, R.id.lyShippingAgreement).getStringExtra("url"));
        assertEquals("https://beian.miit.gov.cn", tapped(about, R.id.lyBeiAn).getStringExtra("url"));
    }

    @Test
    public void helpLoadsFromTheServer() throws Exception {
        AboutActivity about = open(AboutActivity.class);
        tap(about.findViewById(R.id.lyUsingHelp));
        WebActivity web = follow(WebActivity.class);
        String help = about.getString(R.string.HELPURL);
        assertEquals(help, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // the stand-in listens on a free port in tests; the start command's is the URL's own (8080)
        HttpURLConnection page = (HttpURLConnection) new URL(server.baseUrl() + new URL(help).getPath().substring(1)).openConnection();
        // The request above takes the help URL's path without its leading slash and appends it to
        // the server's base address. A path such as /x/help.html is therefore fetched as baseUrl
        // plus x/help.html, and a 200 with the expected text shows the server serves that page.
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("如何接单"));
    }

    @Test
    public void updateCheckOffersANewerVersionOnly() {
        AboutActivity about = open(AboutActivity.class);
        tap(about.findViewById(R.id.lyUpdate));
        // The first check runs against the unchanged version record and must only report that the
        // app is current.
        waitFor(() -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising versionCode to 71 and the name to 4.3.0 lets the second check find a newer
        // build. That check must open UpdateAppDialog showing the name as v4.3.0, against V4.2.0
        // shown on the screen.
        server.version().addProperty("versionCode", 71);
        server.version().addProperty("versionName", "4.3.0");
        tap(about.findViewById(R.id.lyUpdate));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("v4.3.0", ((TextView) update.findViewById(R.id.tvNewVersion)).getText().toString());
        // Closing with tvClean dismisses the dialog but leaves the about screen open. The latest
        // toast is still the earlier up-to-date text.
        tap(update.findViewById(R.id.tvClean));
        assertFalse(update.isShowing());
        assertFalse(about.isFinishing());
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void internalBuildAlwaysOffersTheUpdate() {
        // Setting lulian.isInside to 1 makes the check show the update dialog even though the
        // version record is unchanged.
        System.setProperty("lulian.isInside", "1");
        AboutActivity about = open(AboutActivity.class);
        tap(about.findViewById(R.id.lyUpdate));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void accountDeletionIsRequestedOnce() {
        login("13900000000");
        AboutActivity about = open(AboutActivity.class);
        tap(about.findViewById(R.id.lyCancelAccount));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("请确定注销账户信息吗？", ((TextView) confirm.findViewById(R.id.txt_Content)).getText().toString());
        tap(confirm.findViewById(R.id.btn_Comfirm));
        // Advances the main looper one second so work posted after the deletion request runs
        // before the toast and the stored flag are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("您的申请已提交成功，我们将于7个工作日内清除您的账户信息", ShadowToast.getTextOfLatestToast());
        assertEquals("OK", SharedPreUtil.ReadData(app(), "Delete"));

        // With Delete saved as OK, a second tap must only toast. Comparing the count of shown
        // dialogs proves that no new confirm dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(about.findViewById(R.id.lyCancelAccount));
        assertEquals("您的申请已提交，无需重复申请", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
