package com.ads.nativebridge;

/**
 * The native-express video ad host that ExpressRegistrar, ExpressRegistrarAlt and ExpressViewTask carry.
 */
public class AdVideoHost {
}
