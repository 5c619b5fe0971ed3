package adservice;

/**
 * Captures its type argument through an anonymous subclass, for the ad object it is made for.
 */
public abstract class GenericAdTypeCapture<T> {
    public final Object owner;

    public GenericAdTypeCapture(Object owner) {
        this.owner = owner;
    }
}
