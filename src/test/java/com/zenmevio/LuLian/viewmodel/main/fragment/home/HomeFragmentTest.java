package com.zenmevio.LuLian.viewmodel.main.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.dialog.NoticeDialog;
import com.zenmevio.LuLian.databinding.FragmentHomeBinding;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.viewmodel.WebActivity;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {
    private MainActivity main;

    private FragmentHomeBinding home() throws Exception {
        SharedPreUtil.WriteData(app(), "isPush", "isPush");
        main = open(MainActivity.class);
        Field f = MainActivity.class.getDeclaredField("fragments");
        f.setAccessible(true);
        HomeFragment fragment = (HomeFragment) ((List<?>) f.get(main)).get(0);
        Field b = fragment.getClass().getSuperclass().getDeclaredField("binding");
        b.setAccessible(true);
        return (FragmentHomeBinding) b.get(fragment);
    }

    @Test
    public void bannerPageWithUrlOpensWebPage() throws Exception {
        FragmentHomeBinding home = home();
        ViewGroup pages = (ViewGroup) home.cbHome.getChildAt(0);
        waitFor(() -> pages.getChildCount() == 2);
        shadowOf(main).clearNextStartedActivities();
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("平台使用帮助", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("help.html"));
    }

    @Test
    public void noticeWithContentOpensNoticeDialog() throws Exception {
        FragmentHomeBinding home = home();
        waitFor(() -> home.lyNotice.getVisibility() == View.VISIBLE);
        assertEquals("春运期间请注意行车安全", ((TextView) home.tvNotice.getCurrentView()).getText().toString());
        home.tvNotice.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoticeDialog);
        assertEquals("通知", ((TextView) dialog.findViewById(R.id.tvNoticeTitle)).getText().toString());
        WebView web = dialog.findViewById(R.id.wbNotice);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("春运期间车流量大"));
        dialog.dismiss();
        // the second notice has no content: it scrolls in after 3 s and a tap opens nothing
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("回执单上传规则调整", ((TextView) home.tvNotice.getCurrentView()).getText().toString());
        home.tvNotice.performClick();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noNoticesHideTheBlock() throws Exception {
        server.table("notices").clear();
        FragmentHomeBinding home = home();
        waitFor(() -> home.lyNotice.getVisibility() == View.GONE);
    }
}
