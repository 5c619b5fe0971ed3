package values;

/**
 * A parsed template value: a Binding (an attribute value) or a DisplaySize (an expression or a
 * list of them). Holds the raw value it was parsed from.
 */
public abstract class AdHost {
    private final Object value;

    protected AdHost(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
