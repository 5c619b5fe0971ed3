package com.ads.nativebridge;

/**
 * The native-express ad agent whose listeners (countdown, delayed task, touch) carry it.
 */
public class NativeExpressAgent {
}
