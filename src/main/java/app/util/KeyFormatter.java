package app.util;

/**
 * The delegate AppContext.getDelegate hands out.
 */
public interface KeyFormatter {
}
