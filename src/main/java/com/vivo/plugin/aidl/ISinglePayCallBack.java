/*
 * Lets the service report a single payment result, with the same five fields and wire layout as
 * IPayAndRechargeCallBack.payResult but under its own descriptor. It is the last callback sent
 * through ExecuteServiceAIDL.registerCallBack, after the orientation int, and arrives as null when
 * none was sent.
 */
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
/**
 * 单机支付结果回调（旧协议）（与 aidl 生成代码同构的 Binder 接口）
 */
public interface ISinglePayCallBack extends IInterface {
    void payResult(String transNo, boolean isSuccess, String errorCode, String expflag, String message) throws RemoteException;
    abstract class Stub extends Binder implements ISinglePayCallBack {
        /**
         * Differs from the other pay callback's descriptor, so a binder of one type is never
         * returned as local by the other's asInterface, and its calls fail enforceInterface.
         */
        static final String DESCRIPTOR = "com.vivo.plugin.aidl.ISinglePayCallBack";
        static final int TRANSACTION_payResult = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISinglePayCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards the cast; a local object attached under this descriptor
            // is returned directly.
            if (local instanceof ISinglePayCallBack) {
                return (ISinglePayCallBack) local;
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
                    // Reads transaction number, success int, error code, expflag and message in
                    // the order the Proxy writes them.
                    payResult(data.readString(), data.readInt() != 0, data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISinglePayCallBack {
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
                    // Boolean sent as an int, 1 for true and 0 for false.
                    data.writeInt(isSuccess ? 1 : 0);
                    data.writeString(errorCode);
                    data.writeString(expflag);
                    data.writeString(message);
                    remote.transact(Stub.TRANSACTION_payResult, data, reply, 0);
                    // Any exception the receiver wrote into the reply is rethrown here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    // Both parcels return to the pool even when the call fails.
                    data.recycle();
                }
            }
        }
    }
}
