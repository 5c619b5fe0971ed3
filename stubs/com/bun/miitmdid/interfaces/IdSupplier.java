package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device-id SDK's id holder (miit_mdid, not on Maven Central). Called
 * members only: com.vivo.mobilead.identifier.IdentifierManager reads the OAID and VAID.
 */
public interface IdSupplier {
    String getOAID();

    String getVAID();
}
