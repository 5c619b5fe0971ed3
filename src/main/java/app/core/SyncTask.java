/*
 * A Runnable that keeps the DnTimeUtils given to its constructor in a final field; run is native.
 */
package app.core;

import android.support.util.t8obGCBRSN;

public class SyncTask implements Runnable {

    public final DnTimeUtils timeUtils;

    static {
        t8obGCBRSN.classesInit0(422);
    }

    public SyncTask(DnTimeUtils timeUtils) {
        this.timeUtils = timeUtils;
    }

    @Override
    public native void run();
}
