/*
 * Displays lowercase Latin letters as uppercase. Each char in getOriginal is shown as the char at
 * the same index in getReplacement, while the stored text stays as it was typed.
 */
package com.telvalin.service.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框里的小写字母显示成大写（车牌号、VIN、保单号）
 */
public class UpperCaseTransform extends ReplacementTransformationMethod {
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
