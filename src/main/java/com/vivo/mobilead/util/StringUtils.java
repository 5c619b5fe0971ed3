package com.vivo.mobilead.util;

/**
 * Checks on text.
 */
public class StringUtils {
    /**
     * Whether the text holds a CJK ideograph.
     */
    public static boolean containsChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }
}
