/*
 * Defines the calls an app makes to a service over Binder: registering its callbacks, registering
 * a client, registering a binder token with a package name, running a numbered command with a
 * string argument, and asking whether an ability is available. A caller wraps the service's
 * IBinder with Stub.asInterface and calls the result; across processes the Proxy writes each
 * argument into a Parcel and transacts, and the service's Stub subclass reads them back in
 * onTransact and runs its own implementation. Each call is synchronous, and both sides must write
 * and read arguments in the same order.
 */
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
/**
 * 服务应用提供的命令服务（与 aidl 生成代码同构的 Binder 接口）
 */
public interface ExecuteServiceAIDL extends IInterface {
    void registerCallBack(String packageName, IAccountCallBack accountCallBack, IPayAndRechargeCallBack payCallBack, int orientation, ISinglePayCallBack singlePayCallBack) throws RemoteException;
    void registerClient(IClient client, String packageName, int clientVersion, int callerVersion, int sdkVersion) throws RemoteException;
    void registerProcessDeath(IBinder token, String packageName) throws RemoteException;
    void doCommand(int commandKey, String jsonArg, String packageName, int sdkVersion) throws RemoteException;
    boolean checkApkAbility(String packageName, String ability, String extra) throws RemoteException;
    /**
     * Base class the service extends; it ties this object to DESCRIPTOR for in-process lookups and
     * turns incoming transactions into calls on the abstract methods.
     */
    abstract class Stub extends Binder implements ExecuteServiceAIDL {
        /**
         * Written at the start of every request and checked on receipt, so both sides must use the
         * same string or the call fails.
         */
        static final String DESCRIPTOR = "com.vivo.plugin.aidl.ExecuteServiceAIDL";
        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION (1), so doCommand is 1 + 3 =
         * 4; both processes must agree on these numbers, and reordering them changes which method
         * a peer reaches.
         */
        static final int TRANSACTION_registerCallBack = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_registerClient = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerProcessDeath = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_doCommand = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_checkApkAbility = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Makes queryLocalInterface(DESCRIPTOR) return this object, which is what lets
            // asInterface skip the Proxy in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out. An object in this process is returned as is, so calls run
         * directly without parceling; otherwise the binder is wrapped in a new Proxy.
         */
        public static ExecuteServiceAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ExecuteServiceAIDL) {
                return (ExecuteServiceAIDL) local;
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
                // Answers a peer asking which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerCallBack: {
                    // Throws SecurityException unless the request starts with DESCRIPTOR, so a
                    // parcel meant for another interface is never read.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the order the Proxy writes: package name, account callback, pay
                    // callback, orientation, single-pay callback; a null callback arrives as null
                    // because asInterface(null) returns null.
                    registerCallBack(data.readString(), IAccountCallBack.Stub.asInterface(data.readStrongBinder()), IPayAndRechargeCallBack.Stub.asInterface(data.readStrongBinder()), data.readInt(), ISinglePayCallBack.Stub.asInterface(data.readStrongBinder()));
                    // Marks the reply as a success so the caller's readException returns normally;
                    // it must precede any return value.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerClient: {
                    data.enforceInterface(DESCRIPTOR);
                    registerClient(IClient.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerProcessDeath: {
                    data.enforceInterface(DESCRIPTOR);
                    registerProcessDeath(data.readStrongBinder(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_doCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    doCommand(data.readInt(), data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkApkAbility: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = checkApkAbility(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    // A boolean travels as an int, 1 for true and 0 for false, which the Proxy
                    // turns back with != 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // Other codes, including platform ones, go to Binder, which returns false for
                // codes it does not know.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side object for a service in another process; it holds only the remote binder.
         */
        private static class Proxy implements ExecuteServiceAIDL {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallBack(String packageName, IAccountCallBack accountCallBack, IPayAndRechargeCallBack payCallBack, int orientation, ISinglePayCallBack singlePayCallBack) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    // A missing callback is sent as a null binder rather than failing, so the
                    // service may receive any of the three as null.
                    data.writeStrongBinder(accountCallBack != null ? accountCallBack.asBinder() : null);
                    data.writeStrongBinder(payCallBack != null ? payCallBack.asBinder() : null);
                    data.writeInt(orientation);
                    data.writeStrongBinder(singlePayCallBack != null ? singlePayCallBack.asBinder() : null);
                    // Flag 0 makes this a blocking two-way call: the thread waits until the
                    // service has run the method and replied.
                    remote.transact(Stub.TRANSACTION_registerCallBack, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels return to the pool in finally, even when transact throws
                    // RemoteException because the service died.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerClient(IClient client, String packageName, int clientVersion, int callerVersion, int sdkVersion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(client != null ? client.asBinder() : null);
                    data.writeString(packageName);
                    data.writeInt(clientVersion);
                    data.writeInt(callerVersion);
                    data.writeInt(sdkVersion);
                    remote.transact(Stub.TRANSACTION_registerClient, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerProcessDeath(IBinder token, String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(token);
                    data.writeString(packageName);
                    remote.transact(Stub.TRANSACTION_registerProcessDeath, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void doCommand(int commandKey, String jsonArg, String packageName, int sdkVersion) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(commandKey);
                    data.writeString(jsonArg);
                    data.writeString(packageName);
                    data.writeInt(sdkVersion);
                    remote.transact(Stub.TRANSACTION_doCommand, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean checkApkAbility(String packageName, String ability, String extra) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeString(ability);
                    data.writeString(extra);
                    remote.transact(Stub.TRANSACTION_checkApkAbility, data, reply, 0);
                    reply.readException();
                    // Read only after readException, since the result follows the status in the
                    // reply.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
