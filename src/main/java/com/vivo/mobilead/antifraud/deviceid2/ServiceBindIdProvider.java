/*
 * Binds to a service named by decoded package and class strings, and receives the service's binder
 * from the connection callback through a one-slot queue. It then makes one raw Binder transaction
 * with code 3 and an interface token, and reads a string reply. After the transaction the service
 * is unbound whether it succeeded or threw, and any failure returns "".
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import strings.StringDecoderA;

public final class ServiceBindIdProvider extends IdFetcher {
    /**
     * Capacity one: onServiceConnected puts the binder and getId takes it.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue(1);

    private final Context context;

    public ServiceBindIdProvider(Context context) {
        this.context = context;
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public final String getId() {
        int bindResult = 0;

        Intent intent = new Intent();
        intent.setClassName(StringDecoderA.decode(new byte[]{}, 68),
                StringDecoderA.decode(new byte[]{}, 147));
        intent.setAction(StringDecoderA.decode(new byte[]{},
                202));
        String packageName = context.getPackageName();

        intent.putExtra(StringDecoderA.decode(new byte[]{}, 123), packageName);
        // The caller's own package name is sent as an extra, and a false result from bindService
        // means no connection will arrive.
        bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE) ? 1 : 0;

        if (bindResult == 1) {
            try {
                // take has no time limit, so getId blocks here until onServiceConnected delivers
                // the binder.
                IBinder binder = binderQueue.take();
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String id;
                try {
                    data.writeInterfaceToken(StringDecoderA.decode(new byte[]{}, 120));
                    binder.transact(3, data, reply, 0);
                    // Rethrows any exception that the service wrote into the reply, which sends
                    // control to the cleanup branch that returns "".
                    reply.readException();
                    id = reply.readString();
                } catch (Throwable e) {
                    data.recycle();
                    reply.recycle();
                    context.unbindService(connection);
                    return "";
                }
                data.recycle();
                reply.recycle();
                context.unbindService(connection);
                return id;
            } catch (Exception e) {
            }
        } else {
            context.unbindService(connection);
        }
        return "";
    }
}
