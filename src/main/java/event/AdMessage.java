package event;

/**
 * An event sent to an ad's AdEventHandler: a code and its parameters.
 */
public class AdMessage {
    private final int code;
    private final Object[] params;

    public AdMessage(int code, Object... params) {
        this.code = code;
        this.params = params == null ? new Object[0] : params;
    }

    public int getCode() {
        return code;
    }

    public int getEventType() {
        return code;
    }

    /** The first parameter of the given type, or null. */
    public <T> T getParam(Class<T> type) {
        for (Object p : params) {
            if (type.isInstance(p)) {
                return type.cast(p);
            }
        }
        return null;
    }

    /** The parameter at index if it has the given type, else null. */
    public <T> T getParamAt(int index, Class<T> type) {
        if (index < 0 || index >= params.length || !type.isInstance(params[index])) {
            return null;
        }
        return type.cast(params[index]);
    }

    public int getType() {
        return code;
    }

    public <T> T getFirstParam(Class<T> type) {
        return getParam(type);
    }

    public <T> T getParam(int index, Class<T> type) {
        return getParamAt(index, type);
    }
}
