/*
 * An EditText that draws six bordered boxes, with a dot for each typed character, in place of its
 * text. Input is limited to six numeric characters. A text watcher passes the whole password to
 * the registered listener's inputFinished once the length reaches six, and cleanPsd empties the
 * field for another try.
 */
package com.zenmevio.LuLian.utils.controllers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * @function 支付密码输入框
 * Six boxes; each typed digit shows as a dot. When the sixth digit is typed, inputFinished gets
 * the password.
 */
public class PayPsdInputView extends EditText {
    private static final int MAX_COUNT = 6;

    /**
     * The paints and the rect are allocated once and reused by onDraw, which runs on every redraw.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private onPasswordListener listener;

    public interface onPasswordListener {
        //输入完成
        void inputFinished(String inputPsd);

        //两次输入不一致
        void onDifference(String oldPsd, String newPsd);

        //两次输入一致
        void onEqual(String psd);
    }

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at six characters, which both the callback check and the
        // dot loop rely on.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        // With no cursor, no long-press menu and no default background, only the boxes drawn in
        // onDraw show.
        setLongClickable(false);
        setBackground(null);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is 1 dp wide.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#D9D9D9"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever a change leaves exactly six characters, including a six-digit
                // setText. The empty text set by cleanPsd does not fire it.
                if (s.length() == MAX_COUNT && listener != null) {
                    listener.inputFinished(s.toString());
                }
            }
        });
    }

    public void setComparePassword(onPasswordListener listener) {
        // Replaces any earlier listener; null stops the callback.
        this.listener = listener;
    }

    //清空输入
    public void cleanPsd() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are never drawn.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Example: 300 px of content width gives 50 px boxes, dividers at 50, 100, 150, 200 and
        // 250 px, and dot centres at 25, 75, … px from the left padding.
        float box = width / MAX_COUNT;
        // The border rect is inset by half the stroke so the stroke is not cut off at the view's
        // edges.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(left + half, top + half, left + width - half, top + height - half);
        canvas.drawRoundRect(rect, 8, 8, borderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            canvas.drawLine(left + box * i, top, left + box * i, top + height, borderPaint);
        }
        // The dot radius is an eighth of the box width or the height, whichever is smaller.
        float radius = Math.min(box, height) / 8;
        int count = getText() == null ? 0 : getText().length();
        for (int i = 0; i < count && i < MAX_COUNT; i++) {
            canvas.drawCircle(left + box * i + box / 2, top + height / 2, radius, dotPaint);
        }
    }
}
