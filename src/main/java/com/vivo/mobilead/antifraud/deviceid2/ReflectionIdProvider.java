/*
 * Loads a class by name at runtime, creates it through its no-argument constructor, and calls a
 * method that takes a Context, returning the result cast to String. Any exception, including a
 * failed cast, gives "".
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.Context;

import java.lang.reflect.Method;

import strings.StringDecoderB;

public final class ReflectionIdProvider extends IdFetcher {
    private Context context;

    public ReflectionIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getId() {
        try {
            Class targetClass = Class.forName(StringDecoderB.decode(new byte[]{}, 238));
            Object instance = targetClass.newInstance();
            Method idMethod = targetClass.getMethod(StringDecoderB.decode(new byte[]{}, 156), Context.class);
            return (String) idMethod.invoke(instance, context);
        } catch (Exception e) {
        }
        return "";
    }
}
