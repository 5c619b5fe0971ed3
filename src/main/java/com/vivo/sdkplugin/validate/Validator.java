package com.vivo.sdkplugin.validate;

import android.text.TextUtils;

import java.util.regex.Pattern;

import decoder.StringDecoderB;

public class Validator {

    /**
     * Returns whether the value is non-empty, contains the required part and matches the full pattern.
     */
    public static boolean isValidFormat(String value) {
        if (TextUtils.isEmpty(value) || !value.contains(StringDecoderB.decode(new byte[]{}, 41))) {
            return false;
        }
        Pattern pattern = Pattern.compile(StringDecoderB.decode(new byte[]{}, 205));
        return pattern.matcher(value).matches();
    }

    /**
     * Returns whether the whole value matches the general pattern.
     */
    public static boolean matchesPattern(String param) {
        Pattern pattern = Pattern.compile(StringDecoderB.decode(new byte[]{}, 163));
        return pattern.matcher(param).matches();
    }
}
