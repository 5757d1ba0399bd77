/*
 * setTextList stores the texts and shows the first one without animation. startAutoScroll sets
 * scrolling and posts nextText. Every INTERVAL, nextText advances currentIndex with wrap-around
 * and calls setText, so the in and out slides play. One main-looper handler carries that runnable:
 * detaching cancels it, and attaching reposts it while scrolling is set. Clicks report
 * currentIndex.
 */
package com.zenmevio.LuLian.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: shows the given texts one after another, each sliding up in turn. A click
 * reports the index of the text being shown.
 */
public class MyAutoScrollTextView extends TextSwitcher {

    /**
     * Milliseconds between text changes; the 300 ms slide fits well within it.
     */
    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 300;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Bound to the main looper, so nextText always touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> textList = new ArrayList<>();
    /**
     * -1 means no text is shown; the click handler then reports nothing.
     */
    private int currentIndex = -1;
    /**
     * Remembered so that setTextList and re-attaching restart the cycle without another
     * startAutoScroll.
     */
    private boolean scrolling;
    private OnItemClickListener onItemClickListener;

    private final Runnable nextText = new Runnable() {
        @Override
        public void run() {
            // With one text or none the runnable stops reposting itself. Example with 3 texts:
            // index 2 becomes (2+1)%3 = 0, back to the first.
            if (textList.size() > 1) {
                currentIndex = (currentIndex + 1) % textList.size();
                setText(textList.get(currentIndex));
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public MyAutoScrollTextView(Context context) {
        this(context, null);
    }

    public MyAutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TextSwitcher alternates between two views made by this factory.
        setFactory(this::makeTextView);
        // Offsets are fractions of the view's own height: the new text enters from one height
        // below, and the old one leaves one height upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(v -> {
            // The bounds check keeps a stale index from reaching the listener.
            if (onItemClickListener != null && currentIndex >= 0 && currentIndex < textList.size()) {
                onItemClickListener.onItemClick(currentIndex);
            }
        });
    }

    private View makeTextView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the texts and shows the first one at once.
     */
    public void setTextList(List<String> list) {
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        // Cancels any pending step, so a new list waits a full INTERVAL on its first text.
        handler.removeCallbacks(nextText);
        if (textList.isEmpty()) {
            currentIndex = -1;
            // setCurrentText switches without animation, unlike the setText used while scrolling.
            setCurrentText("");
        } else {
            currentIndex = 0;
            setCurrentText(textList.get(0));
        }
        if (scrolling) {
            handler.postDelayed(nextText, INTERVAL);
        }
    }

    public void startAutoScroll() {
        scrolling = true;
        // Removing first keeps repeated calls from running two cycles at double speed.
        handler.removeCallbacks(nextText);
        handler.postDelayed(nextText, INTERVAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            handler.removeCallbacks(nextText);
            handler.postDelayed(nextText, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before detaching so the pending runnable neither advances off screen nor holds
        // the view.
        handler.removeCallbacks(nextText);
        super.onDetachedFromWindow();
    }
}
