/*
 * Robolectric tests drive the 我的 tab of MainActivity against the in-memory server tables. They
 * cover the profile header for each account type, daily sign-in, avatar upload, logout, the points
 * mall, hotlines, share and cache clearing. Each test opens the tab with openUserTab, then changes
 * server rows or logs in through the inherited login. To make the tab reload, it either posts an
 * EventBus "login" string or calls autoRefresh on the SmartRefreshLayout. Because requests finish
 * asynchronously, it polls views with waitFor and reads them through text and picture; picture
 * compares drawables by the resource id they were created from.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.noonesdk.RecordingCloudPushService;
import com.xuexiang.xutil.file.FileUtils;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.viewmodel.WebActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserFragmentTest extends UserTabTest {

    @Test
    public void profileShowsNameBalancesAndStatusPerUser() {
        // Logged out, the header shows the login placeholder and zero freight, and the status icon
        // is GONE; tapping the login row starts LoginActivity.
        MainActivity main = openUserTab();
        assertEquals("请点击登陆", text(main, R.id.tvUserName));
        assertEquals("0", text(main, R.id.tvFreight));
        assertEquals(View.GONE, main.findViewById(R.id.imUserState).getVisibility());
        tap(main.findViewById(R.id.lyUserLogin));
        assertEquals(LoginActivity.class.getName(), started());

        // The tab is already on screen when the login happens, so the test posts the "login"
        // string to make it reload, then polls until the name carries the driver suffix.
        login("13900000000");
        EventBus.getDefault().post("login");
        waitFor(() -> text(main, R.id.tvUserName).equals("王建国（司机）"));
        assertEquals("1200.5", text(main, R.id.tvFreight));
        assertEquals("300.0", text(main, R.id.tvOilCode));
        assertEquals("15", text(main, R.id.tvMileageCoin));
        assertEquals("20", text(main, R.id.tvIntegral));
        assertEquals("关联车队长", text(main, R.id.tvDriver));
        assertEquals(R.mipmap.user_authenticationed, picture(main, R.id.imUserState));

        // Changing a server row and then pulling to refresh shows that the refresh refetches the
        // account rather than keeping the earlier value: mileage 15 becomes 0.
        server.table("drivers").get(0).getAsJsonObject("account").addProperty("mileageCurrency", 0);
        ((SmartRefreshLayout) main.findViewById(R.id.srlUser)).autoRefresh();
        waitFor(() -> text(main, R.id.tvMileageCoin).equals("0"));

        // A driver row whose state is 2 is drawn with the frozen icon after the next refresh.
        server.table("drivers").get(0).addProperty("state", 2);
        ((SmartRefreshLayout) main.findViewById(R.id.srlUser)).autoRefresh();
        waitFor(() -> picture(main, R.id.imUserState) == R.mipmap.user_frozen);

        // This account has no real name, so the header falls back to the phone number, freight
        // reads "0.0" and the icon shows the unverified picture.
        login("13911112222");
        EventBus.getDefault().post("login");
        waitFor(() -> text(main, R.id.tvUserName).equals("13911112222"));
        assertEquals("0.0", text(main, R.id.tvFreight));
        assertEquals(R.mipmap.user_authentication, picture(main, R.id.imUserState));

        // Member data is saved as userType 2 with verification before the event is posted, so the
        // header gets the captain suffix and the driver row turns into driver management.
        login("13922223333");
        post("app/driver/member/save", "userType=2&name=张队长&idCard=650102198001015678&idCardImgId=1&idCardReverseImgId=2&isVerification=1");
        EventBus.getDefault().post("login");
        waitFor(() -> text(main, R.id.tvUserName).equals("张队长（车队长）"));
        assertEquals("司机管理", text(main, R.id.tvDriver));
        assertEquals(R.mipmap.user_authenticationed, picture(main, R.id.imUserState));
    }

    @Test
    public void dailySignInAwardsPointsOnce() {
        // Signing in raises points from 20 to 25, shows a dialog reporting 5, and swaps the
        // sign-in icon for the unsgin picture.
        login("13900000000");
        MainActivity main = openUserTab();
        waitFor(() -> text(main, R.id.tvIntegral).equals("20"));
        tap(main.findViewById(R.id.imSignIn));
        waitFor(() -> text(main, R.id.tvIntegral).equals("25"));
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign.isShowing());
        assertEquals("恭喜您获得 5 积分", ((TextView) sign.findViewById(R.id.txt_Content)).getText().toString());
        assertEquals(R.mipmap.unsgin, picture(main, R.id.imSignIn));

        tap(sign.findViewById(R.id.btn_Comfirm));
        assertFalse(sign.isShowing());
        // A second tap after the dialog is closed opens no new dialog (the latest is still the
        // same object) and leaves the points at 25, so the award happens once.
        tap(main.findViewById(R.id.imSignIn));
        assertSame(sign, ShadowDialog.getLatestDialog());
        assertEquals("25", text(main, R.id.tvIntegral));
    }

    @Test
    public void pickedAvatarIsUploadedAndKept() {
        login("13900000000");
        // Image permissions are granted before the tap; pickPhoto then answers the chooser the tap
        // opened with a single file.
        shadowOf(app()).grantPermissions(PermissionsUtils.imgPermissions);
        MainActivity main = openUserTab();
        tap(main.findViewById(R.id.imProfilePicture));
        pickPhoto(main, "me.jpg");
        waitFor(() -> address(main.findViewById(R.id.imProfilePicture)) != null);
        // The id the server stored for the upload is read back, and the avatar address must equal
        // the image URL built from it.
        String id = server.table("drivers").get(0).get("headImgId").getAsString();
        assertEquals(HttpPath.getImageUrl(id), address(main.findViewById(R.id.imProfilePicture)));

        ((SmartRefreshLayout) main.findViewById(R.id.srlUser)).autoRefresh();
        // After a refresh the current user's headImgId equals that id, so the upload was saved on
        // the server and not only shown on screen.
        waitFor(() -> id.equals(Current.getMyUser().getHeadImgId()));
    }

    @Test
    public void logOutAfterConfirming() {
        login("13900000000");
        // The avatar id is preset so that logout can be seen to drop the server picture.
        server.table("drivers").get(0).addProperty("headImgId", "9001");
        MainActivity main = openUserTab();
        waitFor(() -> text(main, R.id.tvUserName).equals("王建国（司机）"));
        assertEquals(HttpPath.getImageUrl("9001"), address(main.findViewById(R.id.imProfilePicture)));
        // At login the push service is bound to the phone number; after logout its account must be
        // null.
        assertEquals("13900000000", push().getAccount());
        tap(main.findViewById(R.id.lySignOut));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确认退出登录吗？", ((TextView) confirm.findViewById(R.id.txt_Content)).getText().toString());
        tap(confirm.findViewById(R.id.btn_Comfirm));
        // One second of main-looper time lets the work started by the confirm button run before
        // the toast, the emptied "Tonken" value and the reset header are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreUtil.ReadData(app(), "Tonken"));
        assertEquals("请点击登陆", text(main, R.id.tvUserName));
        assertEquals("0", text(main, R.id.tvFreight));
        assertNull("the avatar shows the app's picture again", address(main.findViewById(R.id.imProfilePicture)));
        assertEquals(View.GONE, main.findViewById(R.id.lySignOut).getVisibility());
        assertEquals("当前暂未登陆", text(main, R.id.tvUserStateMsg));
        assertNull(push().getAccount());
    }

    @Test
    public void pointsMallOpensWithTheToken() {
        login("13900000000");
        MainActivity main = openUserTab();
        // The mall row is only handled once version data has arrived, so the test waits for it;
        // the loaded URL is built from the stored token.
        waitFor(() -> Current.getMyVersion() != null);
        tap(main.findViewById(R.id.lyIntegral));
        WebActivity web = follow(WebActivity.class);
        assertEquals("积分商城", web.getIntent().getStringExtra("title"));
        assertEquals(HttpPath.getMall(SharedPreUtil.ReadData(app(), "Tonken")), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pointsMallNeedsLoginAndAnOpenShop() {
        // With openShop 0, a logged-out tap goes to LoginActivity, while a logged-in tap only
        // shows the maintenance toast and starts no activity.
        server.version().addProperty("openShop", 0);
        MainActivity main = openUserTab();
        waitFor(() -> Current.getMyVersion() != null);
        tap(main.findViewById(R.id.lyIntegral));
        assertEquals(LoginActivity.class.getName(), started());
        login("13900000000");
        tap(main.findViewById(R.id.lyIntegral));
        assertEquals("积分商城维护中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void serviceLinesAreDialledWithoutLogin() {
        // The hotline numbers come with the version data and need no login; each row starts
        // ACTION_DIAL with a tel: URI.
        MainActivity main = openUserTab();
        waitFor(() -> Current.getMyVersion() != null);
        tap(main.findViewById(R.id.lyCustomerService));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        tap(main.findViewById(R.id.lySupervisionHotline));
        assertEquals("tel:012345678900", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareIsUnderDevelopmentAndHiddenRowsStayHidden() {
        login("13900000000");
        MainActivity main = openUserTab();
        waitFor(() -> text(main, R.id.tvUserName).equals("王建国（司机）"));
        // Share only shows a toast, and the WeChat-binding and owner rows stay GONE even for a
        // logged-in driver.
        tap(main.findViewById(R.id.lyShare));
        assertEquals("该功能正在开发", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.lyBindWx).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lyOwner).getVisibility());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsItsSize() throws Exception {
        // A 2048-byte file in the disk cache dir is shown as "2.00KB" (2048 / 1024 = 2). After
        // clearing, the file is gone and the label reads "0KB", with no decimals.
        File cached = new File(FileUtils.getDiskCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[2048]);
        MainActivity main = openUserTab();
        assertEquals("2.00KB", text(main, R.id.tvCache));
        tap(main.findViewById(R.id.lyClearCache));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertEquals("0KB", text(main, R.id.tvCache));
    }

    /**
     * Casts the factory's push service to the recording variant, so tests can read the account it
     * was last bound to.
     */
    private static RecordingCloudPushService push() {
        return (RecordingCloudPushService) PushServiceFactory.getCloudPushService();
    }
}
