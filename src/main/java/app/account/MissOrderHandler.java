package app.account;

import android.support.util.t8obGCBRSN;

import com.vivo.unionsdk.open.MissOrderEventHandler;

import java.util.List;

/**
 * Implements the vivo SDK's missed-order event handler. Each order list it reports goes to the
 * native process method, together with the final AccountSession the handler was created with.
 */
public class MissOrderHandler implements MissOrderEventHandler {
    public final AccountSession session;

    static {
        t8obGCBRSN.classesInit0(247);
    }

    public MissOrderHandler(AccountSession session) {
        this.session = session;
    }

    @Override
    public native void process(List orders);
}
