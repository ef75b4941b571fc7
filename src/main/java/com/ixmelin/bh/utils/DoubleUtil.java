package com.ixmelin.bh.utils;

import com.ixmelin.wrapper.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for prices (BigDecimal underneath, as NumberUtils) and their display.
 */
public class DoubleUtil {

    public static double sum(double v1, double v2) {
        return NumberUtils.add(v1, v2);
    }

    public static double sub(double v1, double v2) {
        return NumberUtils.sub(v1, v2);
    }

    public static double mul(double v1, double v2) {
        return NumberUtils.multiply(v1, v2);
    }

    /**
     * At most two decimals, rounded half up, without trailing zeros: 12.50 -> "12.5", 3.0 -> "3".
     */
    public static String decimalToString(double value) {
        BigDecimal d = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    /**
     * Always two decimals, rounded half up: 12.5 -> "12.50".
     */
    public static String formatTwo(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A number given as text, shown as decimalToString shows it ("50.00" -> "50"); text that is
     * not a number comes back unchanged.
     */
    public static String getDistance(String value) {
        if (value == null) {
            return "";
        }
        try {
            return decimalToString(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
