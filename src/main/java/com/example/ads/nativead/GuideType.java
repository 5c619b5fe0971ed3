package com.example.ads.nativead;

/**
 * Which guide link of an ad view was tapped.
 */
public enum GuideType {
    PRIVACY,
    PERMISSION,
    INTRODUCE
}
