package values;

/**
 * A plain attribute value of a template node: a string, number or boolean.
 */
public class Binding extends AdHost {

    public Binding(Object value) {
        super(value);
    }
}
