// Stand-in for DKPlayer's StandardVideoController: the controller the app fills with components;
// gesture settings are accepted and ignored.
package xyz.doikki.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {
    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanChangePosition(boolean canChangePosition) {
    }

    public void setEnableInNormal(boolean enableInNormal) {
    }

    public void setGestureEnabled(boolean gestureEnabled) {
    }

    public void setDoubleTapTogglePlayEnabled(boolean enabled) {
    }
}
