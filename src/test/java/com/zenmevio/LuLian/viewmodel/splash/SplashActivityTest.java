/*
 * Checks the splash screen's start-up paths. The first run asks for consent, which is stored under
 * "First". A newer server version forces an update that downloads and installs the apk, or closes
 * the app if refused. With no answer from the version check, the countdown still starts the app.
 * City and dictionary data are synced into LitePal by version.
 */
package com.zenmevio.LuLian.viewmodel.splash;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.dialog.InitialDialog;
import com.zenmevio.LuLian.litepalmodel.SQLCity;
import com.zenmevio.LuLian.litepalmodel.SQLDictionary;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.dialogutils.UpdateAppDialog;
import com.zenmevio.LuLian.viewmodel.WebActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    /** S1: the first start asks for consent; 取消 closes the app, 同意 stores "First" and counts down into MainActivity. */
    @Test
    public void firstRunAsksForConsent() {
        SplashActivity splash = open(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        // With no "First" value stored, the splash shows the consent dialog.
        assertTrue(consent instanceof InitialDialog && consent.isShowing());
        seen(consent.findViewById(R.id.tv_content));
        Spanned text = (Spanned) ((TextView) consent.findViewById(R.id.tv_content)).getText();
        // The content text holds two clickable links, in this order: the user agreement, then the
        // privacy policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // The privacy link opens WebActivity with protocol URL type 1.
        links[1].onClick(null);
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(HttpPath.getProtocolurl(1), web.getStringExtra("url"));

        tap(consent.findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        // Cancelling leaves "First" empty, so the next start asks again.
        assertEquals("", SharedPreUtil.ReadData(app(), "First"));

        splash = open(SplashActivity.class);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("OK", SharedPreUtil.ReadData(app(), "First"));
        TextView countdown = splash.findViewById(R.id.tvCountdown);
        waitFor(() -> countdown.getText().toString().contains("跳过"));
        // Advancing the main looper by three seconds runs the countdown out, so the splash then
        // moves on to MainActivity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        follow(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** S2: a newer version opens the forced update; 确定 downloads the apk from the server and opens the installer. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        SharedPreUtil.WriteData(app(), "First", "OK");
        // A server version code of 71 is newer than the installed app, whose version name shows as
        // v4.2.0, so the forced update dialog opens.
        server.version().addProperty("versionCode", 71);
        server.version().addProperty("versionName", "4.3.0");
        open(SplashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("v4.3.0", ((TextView) update.findViewById(R.id.tvNewVersion)).getText().toString());
        assertEquals("v4.2.0", ((TextView) update.findViewById(R.id.tvOldVersion)).getText().toString());
        // Each update message in the server's version data becomes one row; two are expected.
        assertEquals(2, ((ViewGroup) update.findViewById(R.id.rvUpDataMsg)).getChildCount());
        tap(update.findViewById(R.id.tvSure));
        // The download runs off the main thread, so the test waits for the install intent to be
        // started.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        seen(update.findViewById(R.id.llDown));
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file behind the install intent's URI holds the bytes the server served for version
        // 71, so the installer opens the file just downloaded.
        assertTrue(new String(Files.readAllBytes(new File(install.getData().getPath()).toPath())).contains("stand-in apk 71"));
    }

    /** S2: 取消 on a forced update says why and closes the app without going on. */
    @Test
    public void forcedUpdateCannotBeSkipped() {
        SharedPreUtil.WriteData(app(), "First", "OK");
        server.version().addProperty("versionCode", 71);
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvClean));
        assertEquals("请更新到最新版使用", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // Idling four seconds, longer than the countdown, shows nothing is started after the
        // refusal.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** S2: an unanswered version check still counts down, and tapping the countdown skips it. */
    @Test
    public void unansweredVersionCheckStillStartsTheApp() {
        SharedPreUtil.WriteData(app(), "First", "OK");
        // Stopping the server leaves the version check unanswered.
        server.stop();
        SplashActivity splash = open(SplashActivity.class);
        TextView countdown = splash.findViewById(R.id.tvCountdown);
        waitFor(() -> countdown.getText().toString().contains("跳过"));
        // Tapping the countdown skips the rest of the wait.
        tap(countdown);
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** S3: the first start stores cities and dictionary with the server's versions; new versions of both replace them. */
    @Test
    public void baseDataIsSyncedIntoLitePal() {
        SharedPreUtil.WriteData(app(), "First", "OK");
        open(SplashActivity.class);
        // The test waits for the dictionary row and then checks the cities. After the first start
        // each table holds one row at version 1.
        waitFor(() -> LitePal.findAll(SQLDictionary.class).size() == 1);
        List<SQLCity> cities = LitePal.findAll(SQLCity.class);
        assertEquals(1, cities.size());
        assertEquals("1", cities.get(0).getVersion());
        assertTrue(cities.get(0).getJson().contains("乌鲁木齐市"));
        assertEquals("1", LitePal.findAll(SQLDictionary.class).get(0).getVersion());

        // Raising both versions makes the next start replace the stored rows. Each table still
        // holds a single row, now at version 2.
        server.version().addProperty("cityVersion", "2");
        server.version().addProperty("dictionaryVersion", "2");
        open(SplashActivity.class);
        waitFor(() -> LitePal.findAll(SQLDictionary.class).stream().anyMatch(d -> "2".equals(d.getVersion())));
        cities = LitePal.findAll(SQLCity.class);
        assertEquals(1, cities.size());
        assertEquals("2", cities.get(0).getVersion());
        assertFalse(cities.get(0).getJson().isEmpty());
    }
}
