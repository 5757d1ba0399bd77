package com.zenmevio.LuLian.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * @function 车牌号输入显示为大写
 * Only the shown text changes; getText() keeps what was typed.
 */
public class CarNOFormat extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
