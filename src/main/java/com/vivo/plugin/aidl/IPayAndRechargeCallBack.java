/*
 * Lets the service report two kinds of result to the app: a payment identified by a transaction
 * number and a recharge identified by an order number, each with a success flag, an error code, an
 * expflag string and a message. An object of this type is the second callback sent through
 * ExecuteServiceAIDL.registerCallBack; calls from another process go through the Proxy, which
 * writes the five fields in order and waits for the reply.
 */
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
/**
 * 支付与充值结果回调（旧协议）（与 aidl 生成代码同构的 Binder 接口）
 */
public interface IPayAndRechargeCallBack extends IInterface {
    void payResult(String transNo, boolean isSuccess, String errorCode, String expflag, String message) throws RemoteException;
    void rechargeResult(String orderNo, boolean isSuccess, String errorCode, String expflag, String message) throws RemoteException;
    /**
     * Subclasses receive both results; from another process each call arrives on a Binder thread
     * through onTransact.
     */
    abstract class Stub extends Binder implements IPayAndRechargeCallBack {
        static final String DESCRIPTOR = "com.vivo.plugin.aidl.IPayAndRechargeCallBack";
        static final int TRANSACTION_payResult = IBinder.FIRST_CALL_TRANSACTION + 0;
        /**
         * payResult is 1 and rechargeResult 2, counted from FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_rechargeResult = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPayAndRechargeCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the receiver's own object comes back, so results are delivered
            // by a direct method call with no Parcel involved.
            if (local instanceof IPayAndRechargeCallBack) {
                return (IPayAndRechargeCallBack) local;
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
                case TRANSACTION_payResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // The success flag is an int between the first and second strings; reading it
                    // anywhere else would shift every later field.
                    payResult(data.readString(), data.readInt() != 0, data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_rechargeResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as payResult with the order number first; the two cases differ
                    // only in code and target method.
                    rechargeResult(data.readString(), data.readInt() != 0, data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPayAndRechargeCallBack {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void payResult(String transNo, boolean isSuccess, String errorCode, String expflag, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(transNo);
                    // True is sent as 1 and false as 0; the receiver treats any nonzero value as
                    // true.
                    data.writeInt(isSuccess ? 1 : 0);
                    data.writeString(errorCode);
                    data.writeString(expflag);
                    data.writeString(message);
                    // Two-way call (flag 0): the calling thread waits here until the receiving
                    // method has returned.
                    remote.transact(Stub.TRANSACTION_payResult, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels are recycled whether or not transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void rechargeResult(String orderNo, boolean isSuccess, String errorCode, String expflag, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(orderNo);
                    data.writeInt(isSuccess ? 1 : 0);
                    data.writeString(errorCode);
                    data.writeString(expflag);
                    data.writeString(message);
                    remote.transact(Stub.TRANSACTION_rechargeResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
