package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA id SDK's supplier of device ids. */
public interface IdSupplier {
    String getOAID();

    String getVAID();
}
