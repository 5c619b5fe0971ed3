package values;

/**
 * An event rule of a template node: an expression "${...}" that is evaluated at run time, or a
 * JSON array of expressions.
 */
public class DisplaySize extends AdHost {

    public enum Kind {
        STATIC, DYNAMIC;

        public boolean isDynamic() {
            return this == DYNAMIC;
        }
    }

    private final Kind kind;

    public DisplaySize(Object value, Kind kind) {
        super(value);
        this.kind = kind;
    }

    public Kind kind() {
        return kind;
    }
}
