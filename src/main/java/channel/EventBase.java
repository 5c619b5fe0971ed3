/*
 * An abstract event channel: subclasses initialise it with a context and report events as a value,
 * a value with a key, or a value with attributes. They also receive the activity lifecycle and
 * result calls, and record payments.
 */
package channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * An event (attribution) channel: init, events, pay and the activity lifecycle
 * (com.belvenex.SolarEngineChannel is one).
 */
public abstract class EventBase {
    public abstract boolean init(Context context);

    /**
     * The three event overloads differ only in what goes with the value: nothing, a single key, or
     * a map of attributes.
     */
    public abstract void event(Context context, String value);

    public abstract void event(Context context, String value, String key);

    public abstract void event(Context context, String value, HashMap<String, String> attributes);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * The two pay overloads take the price in different positions: second here, fourth in the
     * longer form, which also takes a params string and a count.
     */
    public abstract void pay(double amount, double price, int currencyType);

    public abstract void pay(double amount, String params, int currencyType, double price, int count);
}
