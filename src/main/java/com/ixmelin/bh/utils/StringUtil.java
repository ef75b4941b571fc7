/*
 * Checks strings against three precompiled patterns and formats numeric amounts through BigDecimal
 * and DecimalFormat. isEmpty and isNumber feed amountFormatting and isNegative.
 */
package com.ixmelin.bh.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * String checks and amount formatting.
 */
public class StringUtil {
    /**
     * Eleven digits, starting with 1 and with a second digit from 3 to 9.
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMBER_OR_LETTER = Pattern.compile("^[A-Za-z0-9]+$");
    /**
     * An optional minus, digits and an optional fraction. A plus sign, an exponent or a bare point
     * such as ".5" do not match.
     */
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+(\\.\\d+)?$");

    public static boolean isEmpty(CharSequence text) {
        // Blank text and the literal string "null" both count as empty.
        return text == null || text.toString().trim().length() == 0 || "null".equals(text.toString());
    }

    /**
     * An amount with two decimals and thousands separators, e.g. "1234.5" -> "1,234.50"; text
     * that is not a number comes back as it is, an empty one as "0.00".
     */
    public static String amountFormatting(String amount) {
        return amountFormatting(amount, "#,##0.00");
    }

    public static String amountFormatting(String amount, String pattern) {
        if (isEmpty(amount)) amount = "0";
        if (!isNumber(amount.trim())) return amount;
        // BigDecimal keeps the exact decimal value, so "0.125" rounds with DecimalFormat's default
        // HALF_EVEN to "0.12".
        return new DecimalFormat(pattern).format(new BigDecimal(amount.trim()));
    }

    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }

    public static boolean isNegative(String amount) {
        return amount != null && isNumber(amount.trim()) && new BigDecimal(amount.trim()).signum() < 0;
    }

    public static boolean isNumberOrLetter(String text) {
        return text != null && NUMBER_OR_LETTER.matcher(text).matches();
    }

    public static boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }
}
