package app.sdk2;

import android.content.DialogInterface;
import android.support.util.t8obGCBRSN;

/**
 * A dialog click listener with no state, whose whole response to a click lives in its native
 * onClick.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    static {
        t8obGCBRSN.classesInit0(674);
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
