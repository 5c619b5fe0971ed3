/*
 * Client-side Binder access to a remote service that hands back an OAID string through a single
 * transaction. Stub.asInterface turns an IBinder into an OaidIdentityInterface, preferring an
 * in-process implementation and otherwise wrapping the binder in Proxy2. Proxy2 marshals getOAID
 * into pooled Parcels and reads the reply. A static defaultImpl, shared by all proxies, answers
 * any call that the remote side reports as unhandled.
 */
package com.vivo.mobilead.oaid.aidl.identity;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import stringdecoder.StringDecoderB;

public interface OaidIdentityInterface extends IInterface {

    String getOAID() throws RemoteException;

    abstract class Stub extends Binder implements OaidIdentityInterface {
        /**
         * A null binder gives null. A local object that already implements this interface is cast
         * and returned, so in-process calls skip marshalling; any other binder is wrapped in a new
         * Proxy2.
         */
        public static OaidIdentityInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(StringDecoderB.decode(new byte[]{}, 198));
                return (iInterface == null || !(iInterface instanceof OaidIdentityInterface)) ? new Proxy2(obj) : (OaidIdentityInterface) iInterface;
            }
        }

        public static class Proxy2 implements OaidIdentityInterface {
            // Fallback implementation used when the remote side does not handle a transaction
            public static OaidIdentityInterface defaultImpl;
            private IBinder remote;

            public Proxy2(IBinder obj) {
                this.remote = obj;
            }


            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOAID() throws RemoteException {
                // Sends transaction code 1 carrying only an interface token. If transact returns
                // false and a default is set, the default's answer is returned instead. Otherwise
                // readException rethrows any exception the service wrote before the string is
                // read.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoderB.decode(new byte[]{}, 159));
                    if (!this.remote.transact(1, data, reply, 0) && OaidIdentityInterface.Stub.getDefaultImpl() != null) {
                        return OaidIdentityInterface.Stub.getDefaultImpl().getOAID();
                    } else {
                        reply.readException();
                        return reply.readString();
                    }
                } finally {
                    // Runs in finally so both Parcels return to the pool whether the call returned
                    // or threw.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Stays null until something assigns Proxy2.defaultImpl, and while it is null the fallback
         * branch is never taken.
         */
        public static OaidIdentityInterface getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }
}
