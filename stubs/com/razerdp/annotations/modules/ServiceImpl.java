package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for razerdp's module annotation ServiceImpl (not served on Maven Central). It marks a
 * service implementation class (com.welmefen.AnalyticsServiceImpl, app.nativebridge2.AdBridgeImpl);
 * no annotation processor runs here.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
