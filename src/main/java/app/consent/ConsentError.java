/*
 * Carries an integer code with its message. toFormError builds a new FormError from that code and
 * message on each call.
 */
package app.consent;

import com.google.android.ump.FormError;

// 同意流程中的错误：错误码和说明
public final class ConsentError extends Exception {

    public final int code;

    public ConsentError(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(code, getMessage());
    }
}
