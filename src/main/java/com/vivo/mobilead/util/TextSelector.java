package com.vivo.mobilead.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks one of several texts (a default description, for example) at random; empty ones are skipped.
 */
public class TextSelector {
    private static final Random RANDOM = new Random();

    public static String select(String... texts) {
        List<String> choices = new ArrayList<>();
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) {
                choices.add(text);
            }
        }
        return choices.isEmpty() ? "" : choices.get(RANDOM.nextInt(choices.size()));
    }
}
