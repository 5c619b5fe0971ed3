/*
 * Turns incoming ad messages into AdListener callbacks. The event type picks one callback, and
 * only type 101 reads a parameter: an Integer error code that is turned into an error object.
 * Unknown types, a null message and a null listener are all ignored silently.
 */
package ads.banner;

import event.AdEventHandler;
import event.AdMessage;

import util.AdErrorFactory;

public class AdEventListener implements AdEventHandler {

    /**
     * Fixed at construction and may be null, so every case checks it before calling.
     */
    public final AdListener adListener;

    public AdEventListener(AdListener adListener) {
        this.adListener = adListener;
    }


    @Override
    public void onEvent(AdMessage message) {
        if (message == null) {
            return;
        }
        int event = message.getEventType();
        switch (event) {
            case 100:
                if (adListener != null) {
                    adListener.onADReceive();
                }
                break;
            case 101:
                // The no-ad callback fires only when the message carries an Integer code; a
                // message without one is dropped without notice.
                Integer code = message.getParam(Integer.class);
                if (code != null && adListener != null) {
                    adListener.onNoAD(AdErrorFactory.fromCode(code));
                }
                break;
            case 103:
                if (adListener != null) {
                    adListener.onADExposure();
                }
                break;
            case 105:
                if (adListener != null) {
                    adListener.onADClicked();
                }
                break;
            case 106:
                if (adListener != null) {
                    adListener.onADClosed();
                }
                break;
            case 303:
                if (adListener != null) {
                    adListener.onADLeftApplication();
                }
                break;
            default:
                break;
        }
    }
}
