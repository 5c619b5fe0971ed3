package com.ads.nativebridge;

/**
 * The image-ad handler that ImageLoadListener carries.
 */
public class ImageAdHandler {
}
