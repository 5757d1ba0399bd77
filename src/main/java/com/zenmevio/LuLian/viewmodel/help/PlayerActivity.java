/*
 * Shows one help entry: its HTML content in a WebView and, when the entry has a path, a video
 * player. initView reads the HelpBean passed as the "help" extra. startVideo loads the page and,
 * if a path exists, builds a StandardVideoController with prepare, complete, error, title,
 * control-bar and gesture components, then starts playback through the Ijk player factory. The
 * lifecycle overrides pause the player in onPause, resume it in onResume and release it in
 * destroy. Back presses go to the player first.
 */
package com.zenmevio.LuLian.viewmodel.help;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.bean.HelpBean;
import com.zenmevio.LuLian.databinding.ActivityPlayerBinding;
import com.zenmevio.LuLian.utils.GlideUtils;
import com.zenmevio.LuLian.utils.Utils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;

public class PlayerActivity extends BaseMActivity<ActivityPlayerBinding> {

    private HelpBean bean;

    @Override
    protected ActivityPlayerBinding inflateViewBinding() {
        return ActivityPlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // This is null when the extra is missing; startVideo then does nothing and neither the
        // page nor the player is set up.
        bean = (HelpBean) getIntent().getSerializableExtra("help");
        startVideo();
    }

    private void startVideo() {
        if (ObjectUtils.isNotEmpty(bean)) {
            // The entry's content goes into the body verbatim, so any markup it contains renders
            // as HTML.
            String html = "<html><head><title>欢迎您</title></head><body>"
                    + bean.getInfoContent() + "</body></html>";

            binding.webHelpMsg.getSettings().setDefaultTextEncodingName("UTF-8");
            // With about:blank as the base URL, relative links in the content have no site to
            // resolve against.
            binding.webHelpMsg.loadDataWithBaseURL(
                    "about:blank",
                    html, "text/html", "utf-8", null);

            // No path means no video: the player view is hidden and only the page content shows.
            if (StringUtils.isEmpty(bean.getPath())) {
                binding.player.setVisibility(View.GONE);
            } else {
                StandardVideoController controller = new StandardVideoController(this);
                //根据屏幕方向自动进入/退出全屏
                controller.setEnableOrientation(true);
                PrepareView prepareView = new PrepareView(this);//准备播放界面
                prepareView.setClickStart();
                ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
                // The thumbnail is built from the same path that is later played.
                GlideUtils.setLiadImg(thumb, Utils.createVideoThumbnail(bean.getPath(), 0));
                controller.addControlComponent(prepareView);
                controller.addControlComponent(new CompleteView(this));//自动完成播放界面
                controller.addControlComponent(new ErrorView(this));//错误界面
                TitleView titleView = new TitleView(this);//标题栏
                controller.addControlComponent(titleView);
                VodControlView vodControlView = new VodControlView(this);//点播控制条
                vodControlView.showBottomProgress(true);
                controller.addControlComponent(vodControlView);
                controller.addControlComponent(new GestureView(this));//滑动控制视图
                controller.setCanChangePosition(true);//可滑动调节进度
                titleView.setTitle(bean.getTitle());//设置标题
                controller.setEnableInNormal(true);//竖屏模式下开启手势控制
                controller.setGestureEnabled(true);//开启手势操作
                controller.setAdaptCutout(true);//适配刘海屏

                controller.setDoubleTapTogglePlayEnabled(true);//双击播放或者暂停

                // The controller, URL and player factory are all set before start, so playback
                // begins with this configuration.
                binding.player.setVideoController(controller);
                binding.player.setUrl(bean.getPath());
                binding.player.setPlayerFactory(IjkPlayerFactory.create());
                binding.player.start();
            }

        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Release runs after the base class teardown and frees the player whether or not a video
        // was set up.
        binding.player.release(); //内存清除
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.player.pause();  //安卓手机  后台不播放 点击图标后正常播放
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();  //安卓手机  后台不播放 点击图标后正常播放
    }

    @Override
    public void onBackPressed() {
        // The player handles the back press first; only when it returns false does the activity
        // handle it and close.
        if (!binding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
