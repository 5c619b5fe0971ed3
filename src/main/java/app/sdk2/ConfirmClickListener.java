package app.sdk2;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.util.t8obGCBRSN;

/**
 * Another dialog button listener holding a final Activity reference. Its response to the press
 * runs in native code with access to that Activity.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    static {
        t8obGCBRSN.classesInit0(679);
    }

    public ConfirmClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
