package com.ixmelin.wrapper.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding of query values.
 */
public class URLEncodeing {

    /**
     * The text UTF-8 URL-encoded, e.g. "a b/c" -> "a+b%2Fc"; null gives "".
     */
    public static String toURLEncoded(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
