/*
 * Binder client for a remote service exposing an OAID support flag and the OAID value.
 * Stub.asInterface chooses between a same-process implementation and a Proxy2 wrapping the remote
 * binder. Proxy2 writes an interface token, sends a fixed transaction code and reads a typed
 * result for each call. The interface tokens written by the proxy come from StringDecoderA, while
 * asInterface's descriptor comes from StringDecoderB. A static defaultImpl, shared across proxies,
 * is used only when transact returns false.
 */
package com.vivo.mobilead.oaid.aidl.version;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import stringdecoder.StringDecoderA;
import stringdecoder.StringDecoderB;

public interface OaidVersionInterface extends IInterface {
    boolean isSupportOaid() throws RemoteException;

    String getOaid() throws RemoteException;

    abstract class Stub extends Binder implements OaidVersionInterface {
        /**
         * Returns null for a null binder, and returns a local OaidVersionInterface directly so
         * that no marshalling happens. Otherwise a fresh Proxy2 wraps the binder.
         */
        public static OaidVersionInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(StringDecoderB.decode(new byte[]{}, 114));
                return (iInterface == null || !(iInterface instanceof OaidVersionInterface)) ? new Proxy2(obj) : (OaidVersionInterface) iInterface;
            }
        }

        public static class Proxy2 implements OaidVersionInterface {
            // Fallback implementation used when the remote side does not handle a transaction
            public static OaidVersionInterface defaultImpl;
            private IBinder remote;

            public Proxy2(IBinder obj) {
                this.remote = obj;
            }


            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isSupportOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoderA.decode(new byte[]{
                            73, 85, 52, 106, 68, 88, 103, 88, 99, 120, 112, 112, 82, 121, 104, 89, 80, 86, 77, 51, 85, 105, 82, 78, 76, 107, 116, 108, 66, 71, 48, 74, 90, 85, 115, 69, 100, 66, 70, 47, 79, 49, 52, 111, 81, 83, 74, 72, 68, 109, 111, 80, 89, 82, 86, 56, 71, 110, 77, 87, 90, 68, 100, 83, 73, 70, 89, 47, 88, 68, 107, 61, 10
                    }, 66));
                    // isSupportOaid is transaction code 2 and getOaid is code 1, which must line
                    // up with the service's numbering. A false return plus a set default hands the
                    // call to the fallback.
                    if (!this.remote.transact(2, data, reply, 0) && OaidVersionInterface.Stub.getDefaultImpl() != null) {
                        return OaidVersionInterface.Stub.getDefaultImpl().isSupportOaid();
                    } else {
                        reply.readException();
                        // Reads an int and treats any nonzero value as true, so 0 is the only
                        // "unsupported" reply.
                        return reply.readInt() != 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoderA.decode(new byte[]{}, 237));
                    // Code 1 fetches the OAID. When transact returns false but no default is set,
                    // the reply is still read, and readException rethrows any service-side error
                    // first.
                    if (!this.remote.transact(1, data, reply, 0) && OaidVersionInterface.Stub.getDefaultImpl() != null) {
                        return OaidVersionInterface.Stub.getDefaultImpl().getOaid();
                    } else {
                        reply.readException();
                        return reply.readString();
                    }
                } finally {
                    // finally recycles both Parcels on every path, including early returns through
                    // the default implementation.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Yields the shared fallback, or null while Proxy2.defaultImpl is unset.
         */
        public static OaidVersionInterface getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }
}
