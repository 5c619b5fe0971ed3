package com.google.android.ump;

/**
 * Stand-in for the Google User Messaging Platform's form error (user-messaging-platform is served
 * only as an AAR). An error code with its message, as app.consent hands to
 * ConsentForm.OnConsentFormDismissedListener.
 */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
