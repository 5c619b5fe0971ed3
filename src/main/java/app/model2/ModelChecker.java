package app.model2;

/**
 * An ad controller asked about the ad model it loaded (of type T): is it ready to show, and its
 * price.
 */
public interface ModelChecker<T> {
    boolean isReady();

    int getPrice();
}
