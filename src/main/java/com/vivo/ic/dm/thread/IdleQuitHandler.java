/*
 * Handler for a named worker thread that shuts the thread down after ten idle seconds.
 * sendMessageAtTime records the latest time any ordinary message is scheduled for and cancels a
 * pending quit. After each message, dispatchMessage arms a quit message ten seconds out once
 * nothing is scheduled later than now. Handling that quit message unregisters the thread from
 * ThreadManager, which quits the looper.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.vivo.ic.VLog;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

class IdleQuitHandler extends Handler{
    private static final String TAG = null;
    private static final boolean DEBUG = true;
    private static final int MSG_QUIT = -27;
    private static final int IDLE_TIMEOUT_MS = 10000;
    /**
     * Set once the quit message has run, which stops checkIdle from re-arming it.
     */
    private boolean quitting = false;
    /**
     * Latest uptime that any non-quit message was scheduled for, or -1 before the first send; no
     * quit is armed until some message has been dispatched.
     */
    private long lastMessageTime = -1L;

    private final String threadName;

    public IdleQuitHandler(String threadName,Looper looper){
        super(looper);
        this.threadName = threadName;
        log(StringDecoderB.decode(new byte[]{}, 210));
    }

    // Re-arms the quit message once no message is scheduled later than now.
    private void checkIdle() {
        if(quitting){
            return;
        }

        long now = SystemClock.uptimeMillis();
        // Example: a message posted at 1000 with a 5000 ms delay sets lastMessageTime to 6000. A
        // dispatch at 2000 gives -4000 and arms nothing, while the dispatch at 6000 gives 0 and
        // schedules the quit for 16000.
        long duration = now - lastMessageTime;
        log(StringDecoderA.decode(new byte[]{}, 66) + duration + StringDecoderB.decode(new byte[]{}, 225));
        if(duration >= 0){
            removeMessages(MSG_QUIT);
            sendEmptyMessageDelayed(MSG_QUIT,IDLE_TIMEOUT_MS);
        }
    }
    @Override
    public void dispatchMessage(Message msg) {
        log(StringDecoderB.decode(new byte[]{}, 90) + msg.what);
        super.dispatchMessage(msg);
        // Runs after every message, including posted runnables, which Handler dispatches without
        // calling handleMessage.
        checkIdle();
    }

    @Override
    public void handleMessage(Message msg) {
        log(StringDecoderB.decode(new byte[]{}, 127) + msg.what);
        if(msg.what == MSG_QUIT){
            ThreadManager.getInstance().removeHandler(threadName);
            removeMessages(MSG_QUIT);
            // Set after the removal, so the checkIdle that follows this dispatch returns early.
            quitting = true;
        }else {
            super.handleMessage(msg);
        }
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        log(StringDecoderB.decode(new byte[]{}, 140) + msg.what);
        // The quit message is excluded so that arming it in checkIdle neither cancels nor
        // postpones itself.
        if(msg.what != MSG_QUIT){
            if(lastMessageTime < uptimeMillis){
                lastMessageTime = uptimeMillis;
                removeMessages(MSG_QUIT);
            }
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }

    private void log(String msg){
        msg = threadName + StringDecoderB.decode(new byte[]{}, 29) + msg;
        VLog.d(StringDecoderA.decode(new byte[]{}, 105),msg);
    }
}
