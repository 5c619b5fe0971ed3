package app.sdk2;

import app.task.BaseHelper;

import android.app.Activity;
import android.support.util.t8obGCBRSN;

import app.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Holds the state of one payment flow: a JSON object, a result code and message, dialog title and
 * message text, cancelable, finished and loading flags, a request code, a tag, an orientation and
 * a mode. Opening in normal, dialog or full-screen form, result parsing, reset and URL building
 * are all native. The two static helpers read the result code and route a result string into
 * handleResult.
 */
public class PaymentSession extends BaseHelper {
    public JSONObject json;

    /**
     * Starts at -1 and is read as is by getResultCode; requestCode and orientation share the same
     * -1 initial value.
     */
    public int resultCode = -1;
    public String resultMessage = "";
    /**
     * The initial message and title text come from StringDecoder when the session is constructed.
     */
    public String message = StringDecoder.decode(new byte[]{}, 216);
    public String title = StringDecoder.decode(new byte[]{}, 29);
    public boolean cancelable = false;
    public int requestCode = -1;
    public String tag = "";
    public boolean finished = false;
    public boolean loading = false;
    public int orientation = -1;
    /**
     * mode starts at 1, unlike the other int fields, which start at -1.
     */
    public int mode = 1;

    static {
        t8obGCBRSN.classesInit0(250);
    }

    public static native PaymentSession getInstance();

    public static int getResultCode(PaymentSession session) {
        return session.resultCode;
    }

    /**
     * The static form of handleResult, so code holding only a session reference can pass a result
     * string into the final native handler.
     */
    public static void dispatchResult(PaymentSession session, String result) {
        session.handleResult(result);
    }

    public native void open(Activity activity, int requestCode);

    public native void openDialog(Activity activity, int requestCode);

    public native void openFullScreen(Activity activity, int requestCode);

    public native int getRequestCode();

    public native String getTag();

    public native String getTitle();

    public native String getMessage();

    public native boolean isCancelable();

    public native String getResult();

    public native boolean isFinished();

    public native int getMode();

    public native int getOrientation();

    public native void setResultCallback(PaymentResultCallback callback);

    public final native void parseResult(String result);

    public final native void reset();

    public final native void handleResult(String result);

    public native String buildUrl(String path);

    public native String getJsonString();

    public interface PaymentResultCallback {
        void onResult(int resultCode);
    }
}
