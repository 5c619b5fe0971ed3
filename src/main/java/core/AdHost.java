package core;

/**
 * Ids of the ad host.
 */
public class AdHost {

    /** The code of the default adapter type. */
    public static int getDefaultId() {
        return 0;
    }
}
