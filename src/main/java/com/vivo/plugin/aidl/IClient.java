/*
 * Lets the service call back into a client with a numeric id and a string of parameters. A client
 * sends its IClient through ExecuteServiceAIDL.registerClient; the service wraps the received
 * binder with Stub.asInterface and calls doCommandCallback, which from another process goes
 * through the Proxy and blocks until the client has run it.
 */
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
/**
 * 服务应用回调客户端执行命令（与 aidl 生成代码同构的 Binder 接口）
 */
public interface IClient extends IInterface {
    void doCommandCallback(int callbackId, String callbackParams) throws RemoteException;
    abstract class Stub extends Binder implements IClient {
        static final String DESCRIPTOR = "com.vivo.plugin.aidl.IClient";
        /**
         * The only method, so its code is FIRST_CALL_TRANSACTION + 0, which is 1.
         */
        static final int TRANSACTION_doCommandCallback = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IClient asInterface(IBinder obj) {
            // A null binder yields null, which is how a missing client sent through registerClient
            // arrives.
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IClient) {
                return (IClient) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_doCommandCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the int before the string, the same order the Proxy writes them.
                    doCommandCallback(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IClient {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void doCommandCallback(int callbackId, String callbackParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(callbackId);
                    data.writeString(callbackParams);
                    // Blocks until the client returns; any exception it reports is rethrown by
                    // readException just after.
                    remote.transact(Stub.TRANSACTION_doCommandCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    // Released even when transact throws.
                    data.recycle();
                }
            }
        }
    }
}
