/*
 * Declares a static instance field that starts null, a static native method that returns an
 * IpCityLocator, and native methods that return strings. CityLocatorCallback holds a reference to
 * one of these objects.
 */
package app.core;

import android.support.util.t8obGCBRSN;

public class IpCityLocator {

    public static String TAG = "NetIpCityUtils";
    public static IpCityLocator instance = null;

    static {
        t8obGCBRSN.classesInit0(206);
    }

    public static native IpCityLocator ooOOOO0();
    public native String Oo0o0O0() ;
    public native String OooOo0() ;

    public native void oOOo0O0() ;


}
