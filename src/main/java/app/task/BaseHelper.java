package app.task;

/**
 * Common base of the SDK's native-bound helpers (AdManager2, ImageCache, HttpSession, ...). Its
 * subclasses use none of its members from Java.
 */
public class BaseHelper {
}
