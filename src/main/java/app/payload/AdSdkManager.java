package app.payload;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import app.adapter.AdType;

/**
 * The ad formats the SDK has loaded: each format's controller registers itself when its class
 * is initialised.
 */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private final Set<AdType> adTypes = Collections.synchronizedSet(EnumSet.noneOf(AdType.class));

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public void registerAdType(AdType type) {
        adTypes.add(type);
    }

    public void register(AdType type) {
        registerAdType(type);
    }

}
