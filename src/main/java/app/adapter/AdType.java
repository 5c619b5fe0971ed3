package app.adapter;

/**
 * The ad formats. The page index is the format's position in this list.
 */
public enum AdType {
    SPLASH,
    REWARDVIDEOAD,
    NATIVEEXPRESSAD,
    NATIVEUNIFIEDAD,
    UNIFIED_BANNER,
    UNIFIED_INTERSTITIAL;

    public int getPageIndex() {
        return ordinal();
    }
}
