/*
 * Binder client for a remote service that answers two questions: whether OAID is supported, and
 * what the OAID string is. Stub.asInterface returns an in-process implementation when one is
 * registered on the binder and otherwise wraps the binder in Proxy2. Proxy2 turns each call into a
 * numbered transaction with an interface token and reads a typed reply. A static defaultImpl,
 * shared by all proxies, stands in when transact reports the code as unhandled.
 */
package com.vivo.mobilead.oaid.aidl.query;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import stringdecoder.StringDecoderB;

public interface OaidQueryInterface extends IInterface {
    boolean isSupport() throws RemoteException;

    String getOAID() throws RemoteException;

    abstract class Stub extends Binder implements OaidQueryInterface {
        /**
         * A null binder gives null. A local object of this interface is cast and returned, and any
         * other binder is wrapped in a new Proxy2.
         */
        public static OaidQueryInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(StringDecoderB.decode(new byte[]{}, 76));
                return (iInterface == null || !(iInterface instanceof OaidQueryInterface)) ? new Proxy2(obj) : (OaidQueryInterface) iInterface;
            }
        }

        public static class Proxy2 implements OaidQueryInterface {
            // Fallback implementation used when the remote side does not handle a transaction
            public static OaidQueryInterface defaultImpl;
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
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoderB.decode(new byte[]{
                            124, 19, 126, 80, 49, 66, 55, 68, 106, 7, 116, 21, 59, 104, 29, 109, 29, 113, 20, 121, 28, 114, 6, 103, 21, 108, 40, 97, 37, 11, 66, 6, 111, 11, 74, 35, 71, 43, 98, 12, 120, 29, 111, 9, 104, 11, 110
                    }, 31));
                    // Here isSupport is code 1 and getOAID is code 3, the reverse of
                    // OaidSupportInterface. These numbers have to match the service this proxy
                    // talks to.
                    if (!this.remote.transact(1, data, reply, 0) && OaidQueryInterface.Stub.getDefaultImpl() != null) {
                        return OaidQueryInterface.Stub.getDefaultImpl().isSupport();
                    } else {
                        reply.readException();
                        // The boolean travels as an int, so any nonzero reply means supported and
                        // 0 means not.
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
                    data.writeInterfaceToken(StringDecoderB.decode(new byte[]{}, 5));
                    // Code 3 requests the OAID string. If the service threw, readException
                    // rethrows it here before anything is read.
                    if (!this.remote.transact(3, data, reply, 0) && OaidQueryInterface.Stub.getDefaultImpl() != null) {
                        return OaidQueryInterface.Stub.getDefaultImpl().getOAID();
                    } else {
                        reply.readException();
                        return reply.readString();
                    }
                } finally {
                    // Both Parcels are recycled in finally, so an exception from transact or
                    // readException cannot leak them.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Null unless Proxy2.defaultImpl has been assigned, in which case proxies never divert
         * calls to a fallback.
         */
        public static OaidQueryInterface getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }
}
