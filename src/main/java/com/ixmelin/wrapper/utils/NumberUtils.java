/*
 * Converts loosely typed values to int, double, long and boolean, returning the caller's default
 * when a value is null, empty or can't be parsed. The add, sub, multiply and div methods go
 * through BigDecimal.valueOf so that decimal literals combine without binary rounding noise.
 * getNonce builds a short random string of four distinct digits from SecureRandom.
 */
package com.ixmelin.wrapper.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class NumberUtils {

    public static int parseInt(Object renCount , int def) {
        if (renCount == null) {
            return def;
        }
        if (renCount instanceof Integer) {
            return (Integer) renCount;
        }
        String countString = renCount.toString();
        // isDigitsOnly rejects signs, decimal points and spaces, so "-5" or "3.0" return def even
        // though they look numeric.
        if (TextUtils.isEmpty(countString) || !TextUtils.isDigitsOnly(countString)) {
            return def;
        }
        try {
            return Integer.parseInt(countString);
        } catch (Exception e) {
        }
        // Reached only when a digit string overflows int. For example, "99999999999" becomes
        // 9.9999999999E10, and intValue clamps it to Integer.MAX_VALUE.
        try {
            return Double.valueOf(countString).intValue();
        } catch (Exception e) {
        }
        return def;
    }

    public static double parseDouble(Object renCount , double def) {
        if (renCount == null) {
            return def;
        }
        if (renCount instanceof Double) {
            return (Double) renCount;
        }
        // Other Number types go through their text. For example, Integer 3 gives "3" and then 3.0.
        String countString = renCount.toString();
        if (TextUtils.isEmpty(countString)) {
            return def;
        }
        try {
            return Double.parseDouble(countString);
        } catch (Exception e) {
        }
        return def;
    }

    public static Long parseLong(Object renCount , long def) {
        if (renCount == null) {
            return def;
        }
        if (renCount instanceof Long) {
            return (Long) renCount;
        }
        // An Integer 7 parses to 7L, but "7.5" returns def because decimals are not accepted.
        String countString = renCount.toString();
        if (TextUtils.isEmpty(countString)) {
            return def;
        }
        try {
            return Long.parseLong(countString);
        } catch (Exception e) {
        }
        return def;
    }


    public static boolean parseBool(Object renCount , boolean def) {
        if (renCount == null) {
            return def;
        }
        if (renCount instanceof Boolean) {
            return (Boolean) renCount;
        }
        String countString = renCount.toString();
        if (TextUtils.isEmpty(countString)) {
            return def;
        }
        try {
            // parseBoolean never throws: only case-insensitive "true" gives true, and any other
            // non-empty text gives false rather than def.
            return Boolean.parseBoolean(countString);
        } catch (Exception e) {
        }
        return def;
    }


    /**
     * 提供精确的加法运算。
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */

    public static double add(double v1,double v2){
        // valueOf goes through Double.toString, so 0.1 + 0.2 gives 0.3 rather than
        // 0.30000000000000004. NaN or infinite input throws NumberFormatException.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.add(b2).doubleValue();
    }

    /**
    * 提供精确的减法运算。
    * @param v1 被减数
    * @param v2 减数
    * @return 两个参数的差
    */

    public static double sub(double v1,double v2){
        BigDecimal b1=BigDecimal.valueOf(v1);
        BigDecimal b2=BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue ();
    }

    /**
    * 提供精确的乘法运算。
    * @param v1 被乘数
    * @param v2 乘数
    * @return 两个参数的积
    */

    public static double multiply(double v1,double v2){
        BigDecimal b1=BigDecimal.valueOf (v1);
        BigDecimal b2=BigDecimal.valueOf (v2);
        return b1.multiply(b2).doubleValue ();
    }

    /**
    * 提供除法运算
    * @param v1 被除数
    * @param v2 除数
    * @return 两个参数的商
    */

    public static double div(double v1,double v2){
        BigDecimal b1=BigDecimal.valueOf(v1);
        BigDecimal b2=BigDecimal.valueOf(v2);
        // A zero divisor uses plain double division. Otherwise the quotient is rounded to
        // DECIMAL128, so non-terminating quotients such as 1 / 3 also give a result.
        if (b2.signum() == 0) {
            // For example, 1 / 0.0 returns Infinity and 0 / 0.0 returns NaN instead of throwing
            // ArithmeticException.
            return v1 / v2;
        }
        return b1.divide(b2, MathContext.DECIMAL128).doubleValue();
    }


    /**
     * 利用set的自动去重，生成4个互不相同的随机数字。
     */
    public static String getNonce() {
        String s = "";
        Random r = new SecureRandom();
        Set<Integer> set = new HashSet<>();
        // The loop ends because ten distinct digits are available. The result always has four
        // different digits, and their order comes from HashSet iteration, not from the order they
        // were drawn.
        while (set.size() < 4)
            set.add(r.nextInt(10));
        StringBuffer sb = new StringBuffer();
        for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
            Integer i = (Integer) iterator.next();
            sb.append(i + "");
        }
        s = sb.toString();
        return s;
    }

}
