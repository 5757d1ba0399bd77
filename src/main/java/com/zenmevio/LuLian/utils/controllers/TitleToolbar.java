/*
 * A title bar that inflates the toolbar layout into itself and offers setters for the text,
 * colour, icon and click handling of its three text views. By default a tap on the left title
 * finishes the Activity found by unwrapping the view's context, and setLeftTitleClickListener
 * replaces that. Setting right-title text also makes that view visible.
 */
package com.zenmevio.LuLian.utils.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmevio.LuLian.databinding.LayoutSimpleToolbarBinding;

/**
 * @function 标题栏
 * Left title (back arrow + text), main title and right title of layout_simple_toolbar. Tapping
 * the left title finishes the hosting activity until another listener is set.
 */
public class TitleToolbar extends LinearLayout {
    private final LayoutSimpleToolbarBinding binding;

    public TitleToolbar(Context context) {
        this(context, null);
    }

    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the layout's views children of the toolbar.
        binding = LayoutSimpleToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.txtLeftTitle.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /**
     * Walks the ContextWrapper chain, since a themed context may wrap the Activity. An application
     * context yields null, and the default tap then does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setMainTitle(String title) {
        binding.txtMainTitle.setText(title);
    }

    public void setMainTitleColor(int color) {
        binding.txtMainTitle.setTextColor(color);
    }

    public void setLeftTitleText(String text) {
        binding.txtLeftTitle.setText(text);
    }

    public void setLeftTitleColor(int color) {
        binding.txtLeftTitle.setTextColor(color);
    }

    //左侧图标（返回箭头），显示在文字左边
    public void setLeftTitleDrawable(int resId) {
        // Passing 0 removes any left icon.
        binding.txtLeftTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftTitleClickListener(View.OnClickListener listener) {
        // Replaces the default finish-on-tap rather than running alongside it.
        binding.txtLeftTitle.setOnClickListener(listener);
    }

    public void setRightTitleText(String text) {
        binding.txtRightTitle.setText(text);
        binding.txtRightTitle.setVisibility(VISIBLE);
    }

    public void setRightTitleColor(int color) {
        binding.txtRightTitle.setTextColor(color);
    }

    public void setRightTitleClickListener(View.OnClickListener listener) {
        binding.txtRightTitle.setOnClickListener(listener);
    }
}
