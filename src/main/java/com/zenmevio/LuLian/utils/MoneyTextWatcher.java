package com.zenmevio.LuLian.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * @function 数字输入限制小数位数
 * Keeps at most `digits` decimal places (2 by default); a leading "." becomes "0.", and a
 * leading "0" may only be followed by ".".
 */
public class MoneyTextWatcher implements TextWatcher {
    private final EditText editText;
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        // 多余的小数位
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > digits) {
            fixed = fixed.substring(0, dot + digits + 1);
        }
        // 以 "." 开头时补 0
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // "0" 后只能跟 "."
        while (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            // The nested call made by setText finds the text already fixed and does nothing.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
