/*
 * Lets the service report account outcomes back to the app: a login result carrying three strings,
 * a login cancel and an update cancel. An object of this type travels through
 * ExecuteServiceAIDL.registerCallBack, and the receiving side rebuilds it with Stub.asInterface,
 * which yields the sender's own object in one process and a Proxy otherwise. Each Proxy call
 * marshals its arguments, blocks for the reply and rethrows any exception written there.
 */
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
/**
 * 账号结果回调（旧协议）（与 aidl 生成代码同构的 Binder 接口）
 */
public interface IAccountCallBack extends IInterface {
    void loginResult(String downloadUrl, String packageName, String activityName) throws RemoteException;
    void loginCancel() throws RemoteException;
    void updateCancel() throws RemoteException;
    /**
     * Base class for the receiving side; subclasses implement the three methods, which run on a
     * Binder thread when called from another process.
     */
    abstract class Stub extends Binder implements IAccountCallBack {
        static final String DESCRIPTOR = "com.vivo.plugin.aidl.IAccountCallBack";
        static final int TRANSACTION_loginResult = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_loginCancel = IBinder.FIRST_CALL_TRANSACTION + 1;
        /**
         * Codes are 1, 2 and 3 from FIRST_CALL_TRANSACTION in declaration order, and the peer must
         * use the same numbering.
         */
        static final int TRANSACTION_updateCancel = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAccountCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface only finds an object whose constructor attached this DESCRIPTOR,
            // so a binder from another process falls through to the Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAccountCallBack) {
                return (IAccountCallBack) local;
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
                case TRANSACTION_loginResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads URL, package name and activity name in the order the Proxy wrote them;
                    // since all three are strings, swapping two reads would silently swap their
                    // values.
                    loginResult(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_loginCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token; the call is made and an empty success status
                    // returned.
                    loginCancel();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    updateCancel();
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes go to Binder, which returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * asBinder returns the remote binder, so handing this Proxy on sends the original binder
         * rather than a new one.
         */
        private static class Proxy implements IAccountCallBack {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void loginResult(String downloadUrl, String packageName, String activityName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(downloadUrl);
                    data.writeString(packageName);
                    data.writeString(activityName);
                    remote.transact(Stub.TRANSACTION_loginResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void loginCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is written, because loginCancel has no arguments.
                    remote.transact(Stub.TRANSACTION_loginCancel, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_updateCancel, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycled in finally so both parcels go back to the pool on failure too.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
