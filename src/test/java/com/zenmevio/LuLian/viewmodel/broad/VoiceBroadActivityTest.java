/*
 * Drives the voice broadcast screen under Robolectric against the server reached through post. A
 * saved broadcast route is posted, and the screen is either reached from the broadcast list or
 * opened directly. The shadowed TextToSpeech engine is initialised by hand, so each test decides
 * whether speech works. The media player shadow is given a one-second length for the chime
 * resource, which lets the tests advance the main looper in whole seconds and check the spoken
 * text and countdown label at exact points. chimeLastsOneSecond must run before the screen plays
 * the chime, so both tests call it first.
 */
package com.zenmevio.LuLian.viewmodel.broad;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.goodsinfo.GoodsInfoActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VoiceBroadActivityTest extends AppTest {
    /**
     * Registers a 1000 ms duration with no preparation delay for the raw chime URI, so playback
     * completes after one second of looper time. The URI must match the one built from the package
     * name and resource id, or the shadow would not know its length.
     */
    private void chimeLastsOneSecond() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + R.raw.rhea),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** L4: 语音 needs a broadcast; then the matching goods are read out after the chime, and 30 s after the last the search runs again. */
    @Test
    public void listensToMatchingGoods() {
        chimeLastsOneSecond();
        // Reports this locale as available on the speech shadow, so a language request for it
        // succeeds.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        login("13900000000");
        BroadActivity broad = open(BroadActivity.class);
        tap(broad.findViewById(R.id.btVoice));
        // With no saved broadcast content, the voice button only shows this toast and starts no
        // screen.
        assertEquals("请先设置需要播报的内容", ShadowToast.getTextOfLatestToast());

        // Saves a route first, and the refresh reloads the list so the button finds content on the
        // second tap.
        post("app/driver/membersVoice/saveMembersVoice", "type=1&fromProvinceId=65&fromCityId=6523&toProvinceId=65&toCityId=6501");
        ((SmartRefreshLayout) broad.findViewById(R.id.srlBroad)).autoRefresh();
        ViewGroup broads = broad.findViewById(R.id.rvBroad);
        waitFor(() -> broads.getChildAt(0).findViewById(R.id.txt_FromCity) != null);
        tap(broad.findViewById(R.id.btVoice));
        VoiceBroadActivity screen = follow(VoiceBroadActivity.class);
        ViewGroup list = screen.findViewById(R.id.rvVoiceBroad);
        TextView state = screen.findViewById(R.id.tvStartVoice);
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test reports a successful init through the captured listener; only after this can
        // the screen start speaking.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> "开始播报...".equals(state.getText().toString()));
        assertEquals("剩余260.0吨；煤炭；车型自卸；车长9.6米；45.0元/吨", ((TextView) list.getChildAt(0).findViewById(R.id.txt_Message)).getText().toString());
        // One second lets the one-second chime complete, after which the first row is spoken with
        // the route in front of it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("新疆维吾尔自治区 昌吉回族自治州 阜康市到新疆维吾尔自治区 乌鲁木齐市 新市区,剩余260.0吨；煤炭；车型自卸；车常9.6米；45.0元/吨",
                tts.getLastSpokenText());
        // Timeline from here: at 2 s the label shows 29. After 28 more seconds it shows 1. The
        // last second starts the new search, 30 s after speaking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("将在29秒后将会重新找货...", state.getText().toString());
        ShadowLooper.idleMainLooper(28, TimeUnit.SECONDS);
        assertEquals("将在1秒后将会重新找货...", state.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("正在找货...", state.getText().toString());
        // The second search shows the list again, and one more second of chime adds a second
        // utterance, so the spoken list holds two entries.
        waitFor(() -> "开始播报...".equals(state.getText().toString()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, tts.getSpokenTextList().size());

        // Tapping a row opens the goods detail with that goods id, 501 here.
        tap(list.getChildAt(0));
        Intent goods = shadowOf(app()).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("501", goods.getStringExtra("id"));
    }

    /** Without a speech engine the screen says so; after the chime it only counts down to the next search. */
    @Test
    public void noSpeechEngineSaysSoAndKeepsSearching() {
        chimeLastsOneSecond();
        login("13900000000");
        post("app/driver/membersVoice/saveMembersVoice", "type=1&fromProvinceId=65&fromCityId=6523&toProvinceId=65&toCityId=6501");
        VoiceBroadActivity screen = open(VoiceBroadActivity.class, new Intent(app(), VoiceBroadActivity.class).putExtra("type", 1));
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // A failed init only toasts, and nothing is ever spoken.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("手机不支持语音，无法初始化", ShadowToast.getTextOfLatestToast());
        // Two seconds cover the chime and the first countdown tick, which shows 29 just as in the
        // first test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("将在29秒后将会重新找货...", ((TextView) screen.findViewById(R.id.tvStartVoice)).getText().toString());
        assertEquals(0, tts.getSpokenTextList().size());
    }
}
