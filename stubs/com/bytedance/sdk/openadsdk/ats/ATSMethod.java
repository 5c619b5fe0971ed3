package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the bytedance SDK's annotation numbering a method of an ATSApi. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ATSMethod {
    int value();
}
