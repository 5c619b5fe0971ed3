/*
 * Reads an OAID for ServiceIdReader by binding the service named by servicePackage and
 * serviceAction and querying it as an OaidVersionInterface. It checks isSupportOaid before calling
 * getOaid, and gives "" when that check fails.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.Context;
import android.os.IBinder;

import com.vivo.mobilead.oaid.aidl.version.OaidVersionInterface;

/**
 * Reads the OAID from a vendor id service through OaidVersionInterface.
 */
public final class BrandProviderF extends ServiceIdReader {
    /**
     * Copied into the instance at construction, so it must be assigned before new
     * BrandProviderF(...) is called.
     */
    public static String servicePackage = "";
    public static String serviceAction = "";

    public BrandProviderF(Context context) {
        super(context, servicePackage, serviceAction);
    }

    @Override
    String read(IBinder binder) throws Exception {
        OaidVersionInterface service = OaidVersionInterface.Stub.asInterface(binder);
        // This interface's methods are isSupportOaid and getOaid. An unsupported service yields
        // "".
        return service.isSupportOaid() ? service.getOaid() : "";
    }
}
