package app.sdk2;

import android.content.DialogInterface;
import android.support.util.t8obGCBRSN;

/**
 * A stateless dialog click listener whose click handling is entirely native.
 */
public class OkClickListener implements DialogInterface.OnClickListener {
    static {
        t8obGCBRSN.classesInit0(164);
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
