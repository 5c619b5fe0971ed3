package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the bytedance open ad SDK's ATSApi annotation (the SDK is not on Maven Central).
 * Names the API an interface stands for, as app.logging.AlogLogger uses it: @ATSApi("alog").
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ATSApi {
    String value();
}
