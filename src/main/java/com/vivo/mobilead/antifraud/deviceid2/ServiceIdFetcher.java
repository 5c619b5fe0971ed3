/*
 * Binds to a remote service and performs a raw Binder transaction to read an id string. The
 * ServiceConnection built in the constructor puts the delivered binder into a one-slot queue, and
 * getId waits on that queue. getId must run off the main thread, because Android delivers
 * onServiceConnected on the main thread and take() would otherwise wait forever.
 */
package com.vivo.mobilead.antifraud.deviceid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class ServiceIdFetcher extends IdFetcher {
  private ServiceConnection connection;
  private Context context;
  /**
   * Capacity 1 holds a single binder, and a second put blocks the callback until getId takes the
   * first.
   */
  private final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<>(1);

  public ServiceIdFetcher(Context context) {
    ServiceIdFetcher fetcher = this;
    this.connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
          try {
            // Passing the binder through the queue is what lets getId block until the connection
            // exists.
            ServiceIdFetcher.getQueue(fetcher).put(binder);
          } catch (Exception ignored) {}
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {}
      };
    this.context = context;
  }

  public static LinkedBlockingQueue getQueue(ServiceIdFetcher instance) {
    return instance.queue;
  }

  @Override
  public final String getId() {
    Intent intent = new Intent();
    intent.setAction(StringDecoderA.decode(new byte[0], 242));
    intent.setComponent(new ComponentName(StringDecoderA.decode(new byte[0], 181), StringDecoderA.decode(new byte[0], 52)));
    // Flag 1 is BIND_AUTO_CREATE, so the service is started if it is not already running.
    boolean bound = this.context.bindService(intent, this.connection, 1);
    String oAID = "";
    if (bound) {
      try {
        // Blocks until the service connection delivers its binder
        IBinder binder = queue.take();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(StringDecoderB.decode(new byte[0], 104));
          // Transaction code 3 returns the id as a string
          binder.transact(3, data, reply, 0);
          // Rethrows an exception the service wrote to the reply, skipping the string read and the
          // unbind and leaving "".
          reply.readException();
          oAID = reply.readString();
          // Unbinding happens here only after a successful read.
          context.unbindService(connection);
        } catch (Throwable ignored) {
        }
        // Both parcels are recycled whether or not the transaction threw.
        data.recycle();
        reply.recycle();
      } catch (Exception ignored) {
      }
    } else {
      // Unbinding after a failed bind removes the connection's registration.
      context.unbindService(connection);
    }
    return oAID;
  }
}
