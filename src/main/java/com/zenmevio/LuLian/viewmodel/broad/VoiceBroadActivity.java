/*
 * Fetches a list of loads, shows it, and reads each one aloud in turn. For the item at index,
 * startSpeech builds a sentence into speechText and plays a notification tone. When the tone ends,
 * toSpeech speaks the text, and the TTS onDone callback moves index to the next item. After the
 * last item, an empty list or a failure, restartCountdown runs a 30-second timer that fetches
 * again with the stored type. The fields items, index, speechText, num and isUserSpeech are shared
 * across these callbacks.
 */
package com.zenmevio.LuLian.viewmodel.broad;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.ListenAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.bean.Listen;
import com.zenmevio.LuLian.databinding.ActivityVoiceBroadBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.goodsinfo.GoodsInfoActivity;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VoiceBroadActivity extends BaseVMActivity<ActivityVoiceBroadBinding, BroadViewModel> {

    /**
     * Backing list for the adapter and for the speech chain; index always points into it.
     */
    private final List<Listen> items = new ArrayList<>();
    private ListenAdapter adapter;

    private String speechText = ""; //待播放的语音文字内容内容
    private int index = 0; // 目前待播语音内容的下标

    /**
     * Created on the main thread during construction, so the countdown ticks run on the main
     * looper.
     */
    private final Handler handler = new Handler();
    /**
     * Seconds left in the countdown; restartCountdown sets it back to 30.
     */
    private int num = 30;
    private final Runnable runnable = new Runnable() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void run() {
            // Decrements before display, so the first tick shows 29; after 30 one-second ticks num
            // reaches 0 and the refetch fires.
            num--;
            binding.tvStartVoice.setText(String.format("将在%s秒后将会重新找货...", num));
            if (num != 0) {
                handler.postDelayed(this, 1000);
            } else {
                // Drops any pending tick before refetching; the voice observer then either starts
                // speaking or restarts the countdown.
                handler.removeCallbacks(runnable);
                binding.tvStartVoice.setText("正在找货...");
                vm.getListByMemberId(vm.getType());
            }
        }
    };

    private TextToSpeech mTextToSpeech;
    /**
     * Static, so it is shared by all instances; it stays false until the TTS init callback reports
     * usable Chinese.
     */
    private static boolean isUserSpeech = false;

    @Override
    protected ActivityVoiceBroadBinding inflateViewBinding() {
        return ActivityVoiceBroadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BroadViewModel createVM() {
        return new ViewModelProvider(this).get(BroadViewModel.class);
    }

    @Override
    public void init() {
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Defaults to 0 when absent; it is stored in the view model so the countdown refetch
        // reuses the same type.
        int type = getIntent().getIntExtra("type", 0);
        initView();
        setAdapter();
        setObserve();
        vm.setType(type);
        vm.getListByMemberId(type);
    }

    /**
     * 头部
     */
    public void initView() {
        //头部
        binding.stTitle.setMainTitle("在线听单");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        // TTS setup runs before the first fetch, but the engine reports readiness later through
        // its callback.
        initTextToSpeech();
    }

    private void setObserve() {
        // Each emitted list replaces items wholesale; a non-empty list restarts reading from item
        // 0, and an empty one goes straight to the countdown.
        vm.voice.observe(this, listens -> {
            items.clear();
            items.addAll(listens);
            adapter.notifyDataSetChanged();
            if (items.size() > 0) {
                index = 0;
                // The speaking path is entered only on API 21 and above, because it uses the speak
                // overload that takes an utterance id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startSpeech(index);
                }
                binding.tvStartVoice.setText("开始播报...");
            } else {
                restartCountdown();
            }
        });
        vm.error.observe(this, error -> ToastUtils.getInstance().showErrorToast(error));
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        binding.rvVoiceBroad.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListenAdapter(items);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        binding.rvVoiceBroad.setAdapter(adapter);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvVoiceBroad, false);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent(VoiceBroadActivity.this, GoodsInfoActivity.class);
            // The position maps directly into items, which is the adapter's own list.
            intent.putExtra("id", items.get(position).getGoodId());
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending tick so no refetch fires after destroy; nulling the engine makes
        // toSpeech skip any late call.
        handler.removeCallbacks(runnable);
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }

    }

    /**
     * 开始播放语音
     *
     * @param index 货源在集合中的下标
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startSpeech(int index) {
        // Example: release type 1 with weight 10 and price 0 yields "货重10吨；" and "价格面议"; any other
        // type with remaining 5 tons and price 200.0 yields "剩余5吨；" and "200.0元/吨".
        Listen listen = items.get(index);
        if (!ObjectUtils.isEmpty(listen)) {
            // The item's route and vehicle details arrive as a JSON string and are parsed into
            // InfoDesc.
            InfoDesc desc = JsonUtil.fromJson(listen.getInfoDesc(), InfoDesc.class);
            String from = desc.getFromProvinceName() + " " + desc.getFromCityName() + " " + desc.getFromAreaName();
            String to = desc.getToProvinceName() + " " + desc.getToCityName() + " " + desc.getToAreaName();

            String goods = listen.getReleaseType() == 1 ? "货重" + listen.getGoodsWeight()+"吨；" : "剩余" + listen.getSurplusTons()+"吨；";
            goods += desc.getProdType();

            String car = goods + "；车型" + desc.getCarType() + "；车常" + desc.getCarLength() + "；";
            car += listen.getReleaseType() == 1 ?
                    (listen.getFreightPrice() == 0.0 ? "价格面议" : listen.getFreightPrice() + "元") :
                    (listen.getFreightPrice() + "元/吨");
            // Kept in a field because the tone's completion listener reads it later.
            speechText = from + "到" + to + "," + car;
            playRingtone();
        }
    }

    /**
     * 初始化文语转换
     */
    private void initTextToSpeech() {
        // Initialization is asynchronous; only this callback decides isUserSpeech.
        mTextToSpeech = new TextToSpeech(this, status -> {
            //判断是否初始化成功
            if (status == TextToSpeech.SUCCESS) {
                // 设置中文播放
                int result = mTextToSpeech.setLanguage(Locale.CHINA);

                //所播放的语言缺少数据或暂不支持
                if ((result == TextToSpeech.LANG_MISSING_DATA)
                        || (result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                    isUserSpeech = false;
                } else {
                    isUserSpeech = true;
                }
            } else {
                ToastUtils.getInstance().showWarningToast("手机不支持语音，无法初始化");
                isUserSpeech = false;
            }
        });
        //设置音调和语速
        mTextToSpeech.setPitch(1.0f);
        mTextToSpeech.setSpeechRate(1.0f);
        //监听语音播报
        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            // Progress callbacks may arrive off the main thread, which is why the countdown is
            // posted with runOnUiThread.
            @Override
            public void onDone(String utteranceId) {
                // Example: with 3 items and index 2, 3 < 3 is false, so the chain ends and the
                // countdown starts.
                if (index + 1 < items.size()) {
                    index++;
                    startSpeech(index);
                } else {
                    runOnUiThread(() -> {
                        restartCountdown();
                        binding.tvStartVoice.setText(String.format("将在%s秒后将会重新找货...", num));
                    });
                }
            }

            @Override
            public void onError(String utteranceId) {
                UILog.e("播报错误");
                // An error is treated like completion, so one failed utterance does not stop the
                // chain.
                onDone(utteranceId);
            }
        });
    }

    /**
     * 播放通知铃声
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void playRingtone() {
        try {
            // Each item gets a new player, which is released in its own completion listener.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.rhea);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            // Speech starts only after the tone finishes, so the two never overlap.
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.release();
                // If TTS is unusable or the text is empty, the chain falls back to the countdown
                // rather than stalling.
                if (isUserSpeech && !StringUtils.isEmpty(speechText)) {
                    toSpeech();
                } else {
                    runOnUiThread(this::restartCountdown);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(this::restartCountdown);
        }
    }

    /**
     * Starts the 30-second countdown to the next fetch again.
     */
    private void restartCountdown() {
        num = 30;
        // Removing first keeps repeated calls from stacking two runnables that would tick twice
        // per second.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * 播报语音文字内容
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void toSpeech() {
        // Does nothing if the engine is released or still speaking.
        if (mTextToSpeech != null && !mTextToSpeech.isSpeaking()) {
            for (int i = 0; i < items.size(); i++) {
                // Flags only the item being read, so the adapter can mark it after the redraw
                // below.
                items.get(i).setVoice(i == index);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // QUEUE_FLUSH discards anything still queued; the listener's onDone then drives the
            // next item.
            mTextToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, "");
        }
    }

}
