// Stand-in for DKPlayer's VodControlView: the bottom control bar; here only its progress line.
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Only a hidden horizontal progress bar pinned to the bottom, toggled by showBottomProgress; play
 * states are ignored.
 */
public class VodControlView extends FrameLayout implements IControlComponent {
    private final ProgressBar bottomProgress;

    public VodControlView(Context context) {
        super(context);
        bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgress.setVisibility(GONE);
        addView(bottomProgress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void showBottomProgress(boolean isShow) {
        bottomProgress.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
