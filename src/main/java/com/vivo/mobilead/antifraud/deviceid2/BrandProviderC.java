/*
 * Reads an OAID for ServiceIdReader by binding the service named by servicePackage and
 * serviceAction and querying it as an OaidQueryInterface. When isSupport is false it gives ""
 * without asking for the id.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.Context;
import android.os.IBinder;

import com.vivo.mobilead.oaid.aidl.query.OaidQueryInterface;

/**
 * Reads the OAID from a vendor id service through OaidQueryInterface.
 */
public final class BrandProviderC extends ServiceIdReader {
    /**
     * Captured by the constructor, so changing it later does not retarget instances that already
     * exist.
     */
    public static String servicePackage = "";
    public static String serviceAction = "";

    public BrandProviderC(Context context) {
        super(context, servicePackage, serviceAction);
    }

    @Override
    String read(IBinder binder) throws Exception {
        OaidQueryInterface service = OaidQueryInterface.Stub.asInterface(binder);
        // Returns "" when isSupport() reports no support. Binder failures are caught by
        // ServiceIdReader.getId and become "".
        return service.isSupport() ? service.getOAID() : "";
    }
}
