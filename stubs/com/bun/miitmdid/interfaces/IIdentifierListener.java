package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device-id SDK's listener (miit_mdid, not on Maven Central). The SDK hands
 * the ids over in an IdSupplier; com.vivo.mobilead.identifier.IdentifierManager implements it
 * through a proxy that takes (supplier) or (flag, supplier).
 */
public interface IIdentifierListener {
    void onSupport(boolean supported, IdSupplier supplier);
}
