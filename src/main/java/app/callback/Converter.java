package app.callback;

/**
 * Turns one value into another; LayoutLoader keys one per XML tag.
 */
public interface Converter<F, T> {
    T convert(F from);
}
