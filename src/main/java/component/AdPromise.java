package component;

/**
 * The later result of an ad component's work.
 */
public interface AdPromise<T> {
}
