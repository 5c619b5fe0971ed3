/*
 * Adapts an IpCityLocator to ApiRequester.ResponseCallback. It keeps the locator from its
 * constructor in a final field, and each HttpResult goes to the native onResult.
 */
package app.core;

import app.network.ApiRequester;
import app.network.HttpResult;

import android.support.util.t8obGCBRSN;

public class CityLocatorCallback implements ApiRequester.ResponseCallback {

    public final IpCityLocator locator;

    static {
        t8obGCBRSN.classesInit0(430);
    }

    public CityLocatorCallback(IpCityLocator locator) {
        this.locator = locator;
    }

    @Override
    public native void onResult(HttpResult result);
}
