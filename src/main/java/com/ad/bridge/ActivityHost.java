package com.ad.bridge;

/**
 * The game bridge reached through an instance (ActivityHost.getInstance().openUserAgreement()):
 * its methods are GameSdk's.
 */
public class ActivityHost extends GameSdk {
    private static final ActivityHost INSTANCE = new ActivityHost();

    public static ActivityHost getInstance() {
        return INSTANCE;
    }
}
