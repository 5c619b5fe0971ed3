package com.vivo.mobilead.antifraud.deviceid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Base of the vendor fetchers that bind the vendor's id service and read the id from its binder.
 * The service's package and action are the vendor's; they are settable so they can be given
 * where known.
 */
abstract class ServiceIdReader extends IdFetcher {
    private final Context context;
    private final String packageName;
    private final String action;
    private final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<IBinder>(1);

    ServiceIdReader(Context context, String packageName, String action) {
        this.context = context;
        this.packageName = packageName;
        this.action = action;
    }

    abstract String read(IBinder binder) throws Exception;

    @Override
    public final String getId() {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                queue.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(action);
        intent.setPackage(packageName);
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                context.unbindService(connection);
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        try {
            return read(queue.take());
        } catch (Exception e) {
            return "";
        } finally {
            context.unbindService(connection);
        }
    }
}
