package com.ixmelin.bh.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input filter: digits with at most one point and two decimals. A typed character that would
 * break this is dropped; pasted or set text keeps its longest valid start, so "12.345" gives "12.34".
 */
public class CashierInputFilter implements InputFilter {
    private static final Pattern MONEY = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        String input = source.subSequence(start, end).toString();
        if (MONEY.matcher(before + input + after).matches()) {
            return null;
        }
        for (int n = input.length() - 1; n > 0; n--) {
            if (MONEY.matcher(before + input.substring(0, n) + after).matches()) {
                return input.substring(0, n);
            }
        }
        return "";
    }
}
