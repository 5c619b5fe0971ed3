/*
 * Runnable that keeps one model object from construction and does its work in a native run method,
 * so it can be handed to any thread or executor.
 */
package app.nativebridge;

import android.support.util.t8obGCBRSN;

import com.vivo.ad.model.b;

public class NativeBridgeTask implements Runnable {
    public final b model;
    
    static {
        t8obGCBRSN.classes2Init0(246);
    }
    
    public NativeBridgeTask(b model) {
        this.model = model;
    }
    
    @Override
    // Native implementation of task execution
    public native void run();
}
