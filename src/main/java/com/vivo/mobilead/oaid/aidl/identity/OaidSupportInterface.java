/*
 * Binder client for a remote service that reports whether OAID is supported and returns the OAID
 * string. asInterface returns a same-process implementation when the binder offers one and
 * otherwise wraps the binder in Proxy2. Each Proxy2 method writes an interface token, sends its
 * own fixed transaction code and decodes the reply. Proxy2.defaultImpl is a static fallback shared
 * by every proxy and is consulted only when transact returns false. The methods need no particular
 * call order, since each obtains and recycles its own Parcels.
 */
package com.vivo.mobilead.oaid.aidl.identity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import stringdecoder.StringDecoderB;

public interface OaidSupportInterface extends IInterface {

    boolean isSupport() throws RemoteException;

    String getOAID() throws RemoteException;

    abstract class Stub extends Binder implements OaidSupportInterface {
        /**
         * A null binder yields null. A local object that is an OaidSupportInterface is returned
         * directly, and anything else gets a new Proxy2 bound to it.
         */
        public static OaidSupportInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(StringDecoderB.decode(new byte[]{}, 163));
                return (iInterface == null || !(iInterface instanceof OaidSupportInterface)) ? new Proxy2(obj) : (OaidSupportInterface) iInterface;
            }
        }

        public static class Proxy2 implements OaidSupportInterface {
            // Fallback implementation used when the remote side does not handle a transaction
            public static OaidSupportInterface defaultImpl;
            private IBinder remote;

            public Proxy2(IBinder obj) {
                this.remote = obj;
            }


            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isSupport() throws RemoteException {
                // The service sends its boolean as an int, so any nonzero value reads as true and
                // only 0 as false.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoderB.decode(new byte[]{
                            -77, -36, -79, -97, -27, -112, -7, -41, -77, -42, -96, -55, -86, -49, -90, -62, -79, -44, -90, -48, -71, -38, -65, -111, -40, -100, -7, -113, -26, -123, -32, -119, -19, -92, -54, -66, -37, -87, -49, -82, -51, -88
                    }, 208));
                    // Code 3 selects isSupport on the service side. If transact returns false and
                    // a default exists, the fallback answers; with no default, the reply is read
                    // as usual.
                    if (!this.remote.transact(3, data, reply, 0) && OaidSupportInterface.Stub.getDefaultImpl() != null) {
                        return OaidSupportInterface.Stub.getDefaultImpl().isSupport();
                    } else {
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOAID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoderB.decode(new byte[]{}, 207));
                    // getOAID uses code 1, distinct from isSupport's 3, and these codes must match
                    // the service's transaction numbering. readException surfaces a service-side
                    // failure before readString runs, and readString returns null if the service
                    // wrote a null string.
                    if (!this.remote.transact(1, data, reply, 0) && OaidSupportInterface.Stub.getDefaultImpl() != null) {
                        return OaidSupportInterface.Stub.getDefaultImpl().getOAID();
                    } else {
                        reply.readException();
                        return reply.readString();
                    }
                } finally {
                    // Recycling in finally returns both Parcels to the pool on success and on
                    // exception alike.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns null until Proxy2.defaultImpl is assigned, which leaves the proxies' fallback
         * branch inactive.
         */
        public static OaidSupportInterface getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }
}
