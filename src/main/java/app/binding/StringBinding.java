package app.binding;

/**
 * A binding to a given text alone.
 */
public class StringBinding extends AdViewBinding {
    private final String text;

    public StringBinding(String text) {
        this.text = text;
    }

    @Override
    public String build(int renderMode) {
        return text == null ? "" : text;
    }
}
