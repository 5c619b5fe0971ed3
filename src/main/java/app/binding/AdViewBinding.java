package app.binding;

/**
 * Builds the text bound to an ad view for a render mode.
 */
public abstract class AdViewBinding {
    public abstract String build(int renderMode);
}
