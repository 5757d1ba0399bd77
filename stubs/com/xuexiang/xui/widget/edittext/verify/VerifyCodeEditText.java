// Stand-in for XUI's VerifyCodeEditText: a LinearLayout holding one number EditText; once as many
// digits as the code has (XML attribute vcet_number; default 6, the length of the codes the
// stand-in server issues) are typed, onComplete gets them. The layout's android:hint is the field's hint.
package com.xuexiang.xui.widget.edittext.verify;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Shows one plain field rather than XUI's row of per-digit boxes, and honours only vcet_number and
 * android:hint among the layout attributes.
 */
public class VerifyCodeEditText extends LinearLayout {

    public interface OnInputListener {
        void onComplete(String input);

        void onChange(String input);

        void onClear();
    }

    private final EditText editText;
    private int number = 6;
    private OnInputListener onInputListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("vcet_number".equals(attrs.getAttributeName(i))) {
                    number = attrs.getAttributeIntValue(i, number);
                }
            }
        }
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (attrs != null) {
            editText.setHint(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint"));
        }
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener == null) {
                    return;
                }
                String text = s.toString();
                if (text.isEmpty()) {
                    onInputListener.onClear();
                } else if (text.length() == number) {
                    onInputListener.onComplete(text);
                } else {
                    onInputListener.onChange(text);
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        onInputListener = listener;
    }

    public void clearInputValue() {
        editText.setText("");
    }

    public EditText getEditText() {
        return editText;
    }
}
