package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the bytedance SDK's annotation naming an API that its host binds. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ATSApi {
    String value();
}
