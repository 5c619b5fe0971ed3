/*
 * Reads an OAID for ServiceIdReader by binding the service named by servicePackage and
 * serviceAction and calling OaidIdentityInterface.getOAID on its binder, with no support check
 * first.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.Context;
import android.os.IBinder;

import com.vivo.mobilead.oaid.aidl.identity.OaidIdentityInterface;

/**
 * Reads the OAID from a vendor id service through OaidIdentityInterface.
 */
public final class BrandProviderB extends ServiceIdReader {
    /**
     * Passed to the superclass in the constructor, so it must be set before an instance is created
     * to affect that instance.
     */
    public static String servicePackage = "";
    public static String serviceAction = "";

    public BrandProviderB(Context context) {
        super(context, servicePackage, serviceAction);
    }

    @Override
    String read(IBinder binder) throws Exception {
        OaidIdentityInterface service = OaidIdentityInterface.Stub.asInterface(binder);
        // Whatever the service returns, including null, is passed through;
        // IdFetcher.getId(timeout) maps null to "".
        return service.getOAID();
    }
}
