package app.adapter;

// AdapterContext is for basic setting on ads initialization
public class AdapterContext {
    // label
    public String label;

    // Settings for ads config
    public AdType settings;

    // Adapter kind
    public AdapterKind kind;

    
    /**
     * Constructor for AdapterContext
     * @param label
     * @param settings  - ads config
     * @param kind      - adapter kind
     */
    public AdapterContext(String label, AdType settings, AdapterKind kind) {
        // Stores the arguments as given; none is checked for null, and settings keeps the same
        // AdType object.
        this.label = label;
        this.settings = settings;
        this.kind = kind;
    }
}
