/*
 * A horizontal row of equal-width text segments that works like a single-choice tab bar. The
 * constructor builds one TextView for each "|"-separated part of the layout text, then styles them
 * all for the current selectedIndex. Each tap on another segment updates selectedIndex, restyles
 * every segment and notifies the listener.
 */
package com.zenmevio.LuLian.utils.controllers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @function 分段选择
 * The segments come from the layout's android:text, separated by "|" (e.g. "线路|企业"). The first
 * segment starts selected; tapping another selects it and reports its 0-based index.
 */
public class SegmentControl extends LinearLayout {
    private static final int COLOR = Color.parseColor("#0084FF");

    private OnSegmentChangedListener listener;
    /**
     * Index of the highlighted segment; it starts at 0 and changes only through taps.
     */
    private int selectedIndex = 0;

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int index);
    }

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        CharSequence text = null;
        if (attrs != null) {
            // Reads android:text from the layout attributes. Without attrs or text, no segment is
            // built.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            text = a.getText(0);
            a.recycle();
        }
        if (text != null) {
            // The separator is escaped because split takes a regex, in which "|" means
            // alternation. "线路|企业" gives two segments with indexes 0 and 1.
            String[] texts = text.toString().split("\\|");
            for (int i = 0; i < texts.length; i++) {
                addSegment(texts[i], i);
            }
        }
        updateSelection();
    }

    private void addSegment(String text, int index) {
        float density = getResources().getDisplayMetrics().density;
        TextView segment = new TextView(getContext());
        segment.setText(text);
        segment.setGravity(Gravity.CENTER);
        segment.setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
        segment.setOnClickListener(v -> {
            // A tap on the segment already selected changes and reports nothing.
            if (index != selectedIndex) {
                selectedIndex = index;
                updateSelection();
                if (listener != null) {
                    listener.onSegmentChanged(index);
                }
            }
        });
        // Width 0 with weight 1 shares the row's width equally among the segments.
        addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    //选中的段：蓝底白字；其余：白底蓝字
    private void updateSelection() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            // Each segment gets its own new drawable, filled by its selection state and bordered 1
            // dp in the accent colour.
            GradientDrawable background = new GradientDrawable();
            background.setColor(selected ? COLOR : Color.WHITE);
            background.setStroke((int) density, COLOR);
            segment.setBackground(background);
            segment.setTextColor(selected ? Color.WHITE : COLOR);
            segment.setSelected(selected);
        }
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
        this.listener = listener;
    }
}
