package com.vivo.mobilead.unified.icon;

/**
 * A floating icon ad of the ad SDK, kept by FloatIconAdManager per request.
 */
public class UnifiedVivoFloatIconAd {
}
