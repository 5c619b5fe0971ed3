/*
 * Runnable that, when run, tells a dismissal listener that no valid response has arrived, using a
 * FormError built from a ConsentError with code 3.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

// 尚未收到有效响应时回调通知
public final class NoResponseNotifier implements Runnable {

    public final ConsentForm.OnConsentFormDismissedListener listener;

    public NoResponseNotifier(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        FormError formError = new ConsentError(3, "No valid response received yet.").toFormError();
        listener.onConsentFormDismissed(formError);
    }
}
