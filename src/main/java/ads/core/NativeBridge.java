package ads.core;

import app.context2.AppContext;
import decoder.StringDecoderA;
import yaq.gdtadv;

/**
 * Bridge to the native gdtadv layer.
 */
public class NativeBridge {

    static {
        AppContext.getInstance().getDelegate();
        StringDecoderA.decode(new byte[]{}, 112);
    }

    /** Query string from native layer (action 398). */
    public static String queryString(String arg) throws BridgeException {
        return (String) gdtadv.getobjresult(398, 1, arg);
    }

    /** Query byte blob from native layer (action 407). */
    public static byte[] queryBytes(byte[] arg) throws BridgeException {
        return (byte[]) gdtadv.getobjresult(407, 1, new Object[]{arg});
    }

    /** Query a text result from native layer (action 402). */
    public static String queryText(String arg) throws BridgeException {
        return (String) gdtadv.getobjresult(402, 1, arg);
    }

    /**
     * Declared by the native query methods.
     */
    public static class BridgeException extends Exception {
        public BridgeException() {
            super();
        }
    }
}
