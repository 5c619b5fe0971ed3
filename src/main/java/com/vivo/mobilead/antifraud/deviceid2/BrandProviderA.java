/*
 * Reads an OAID for ServiceIdReader by binding the service named by servicePackage and
 * serviceAction and querying it as an OaidSupportInterface. The service is asked isSupport first,
 * and "" comes back when it says no.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.Context;
import android.os.IBinder;

import com.vivo.mobilead.oaid.aidl.identity.OaidSupportInterface;

/**
 * Reads the OAID from a vendor id service through OaidSupportInterface.
 */
public final class BrandProviderA extends ServiceIdReader {
    /**
     * Read only in the constructor, so a new value applies to instances created afterwards, not to
     * ones that already exist.
     */
    public static String servicePackage = "";
    public static String serviceAction = "";

    public BrandProviderA(Context context) {
        super(context, servicePackage, serviceAction);
    }

    @Override
    String read(IBinder binder) throws Exception {
        OaidSupportInterface service = OaidSupportInterface.Stub.asInterface(binder);
        // Returns "" when isSupport() is false. Remote exceptions go up to ServiceIdReader.getId,
        // which turns them into "".
        return service.isSupport() ? service.getOAID() : "";
    }
}
