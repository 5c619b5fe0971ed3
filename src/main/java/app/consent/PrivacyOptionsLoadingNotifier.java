/*
 * Runnable that reports to a dismissal listener that the privacy options form is still loading,
 * passing a FormError converted from a ConsentError with code 3.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

// 当隐私选项表单尚未准备好时回调通知
public final class PrivacyOptionsLoadingNotifier implements Runnable {

    public final ConsentForm.OnConsentFormDismissedListener listener;

    public PrivacyOptionsLoadingNotifier(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        FormError formError = new ConsentError(3, "Privacy options form is being loading. Please try again later.").toFormError();
        listener.onConsentFormDismissed(formError);
    }
}
