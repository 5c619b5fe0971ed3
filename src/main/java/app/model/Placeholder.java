package app.model;

/**
 * A final class with no members, so it can't be subclassed and carries no state.
 */
public final class Placeholder {
}
