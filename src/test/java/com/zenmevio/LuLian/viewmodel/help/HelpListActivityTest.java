/*
 * Drives the help list reached from the user tab and checks its rows and what tapping them does.
 * Both tests reach the list through openHelp and read rows with row. The first test adds a help
 * entry with a video path to the server's help table before opening the list. It then checks that
 * an article row opens PlayerActivity with its text in the WebView and the player gone, and that
 * the added row opens with the player shown and playing. The second test empties the cached city
 * and dictionary lists and shows that tapping rows 0 and 1 refetches each until it matches the
 * server table.
 */
package com.zenmevio.LuLian.viewmodel.help;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.user.UserTabTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpListActivityTest extends UserTabTest {

    /**
     * Waits for more than two rows so the list has been filled from the server before any test
     * indexes into it.
     */
    private HelpListActivity openHelp(MainActivity main) {
        tap(main.findViewById(R.id.lyUseHelp));
        HelpListActivity help = follow(HelpListActivity.class);
        waitFor(() -> ((ViewGroup) help.findViewById(R.id.rvHelp)).getChildCount() > 2);
        return help;
    }

    /**
     * Returns the i-th laid-out child of rvHelp; getChildAt gives null for an index past the
     * children currently shown.
     */
    private static View row(HelpListActivity help, int i) {
        return ((ViewGroup) help.findViewById(R.id.rvHelp)).getChildAt(i);
    }

    @Test
    public void helpArticlesAndVideosOpenInThePlayer() {
        // The entry is added before the list is opened so the fetch made on opening includes it;
        // the test later finds it at row 4.
        JsonObject video = new JsonObject();
        video.addProperty("title", "如何装车视频");
        video.addProperty("infoContent", "<p>装车演示</p>");
        video.addProperty("path", "download/load.mp4");
        server.table("help").add(video);
        HelpListActivity help = openHelp(openUserTab());
        // Rows 0 and 1 are the base-data refresh actions and row 2 is the first article, as the
        // second test's taps also show.
        assertEquals("修改系统城市参数", ((TextView) row(help, 0).findViewById(R.id.tvSeviceType)).getText().toString());
        assertEquals("如何接单", ((TextView) row(help, 2).findViewById(R.id.tvSeviceType)).getText().toString());

        tap(row(help, 2));
        PlayerActivity article = follow(PlayerActivity.class);
        assertTrue(shadowOf((WebView) article.findViewById(R.id.webHelpMsg)).getLastLoadDataWithBaseURL().data.contains("选择车辆后提交即可"));
        // The article row loads its content through loadDataWithBaseURL and keeps the video view
        // hidden.
        assertEquals(View.GONE, article.findViewById(R.id.player).getVisibility());

        tap(row(help, 4));
        PlayerActivity player = follow(PlayerActivity.class);
        VideoView view = player.findViewById(R.id.player);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.isPlaying());
    }

    @Test
    public void baseDataIsRefreshedByHand() {
        MainActivity main = openUserTab();
        // Waits for the launch load to finish first, so clearing the lists afterwards cannot be
        // undone by it and only the taps below can refill them.
        waitFor(() -> Current.getCitys().size() > 0 && Current.getDictionarys().size() > 0);
        HelpListActivity help = openHelp(main);
        Current.setCitys(new ArrayList<>());
        Current.setDictionarys(new ArrayList<>());

        tap(row(help, 0));
        // The toast appears at once on the tap while the fetch ends later, which is why the size
        // check is waited for.
        assertEquals("正在更新城市数据，请稍后", ShadowToast.getTextOfLatestToast());
        waitFor(() -> Current.getCitys().size() == server.table("cities").size());
        tap(row(help, 1));
        assertEquals("正在更新车辆数据，请稍后", ShadowToast.getTextOfLatestToast());
        waitFor(() -> Current.getDictionarys().size() == server.table("dictionary").size());
    }
}
