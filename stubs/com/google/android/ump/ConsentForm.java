package com.google.android.ump;

/**
 * Stand-in for the Google User Messaging Platform's consent form (user-messaging-platform is
 * served only as an AAR). Called members only: app.consent's notifiers report through
 * OnConsentFormDismissedListener.
 */
public interface ConsentForm {

    /** Told when the form is dismissed; formError is null when it closed without error. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
