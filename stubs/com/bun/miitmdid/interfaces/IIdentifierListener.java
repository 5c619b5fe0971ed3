package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA id SDK's callback that hands over an IdSupplier. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
