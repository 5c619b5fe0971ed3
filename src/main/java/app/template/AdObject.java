/*
 * Holds one animation entry's settings in final fields. A mutable Builder with public fields
 * collects the values, and build copies them into a new AdObject.
 */
package app.template;

import org.json.JSONArray;

/**
 * One animation entry of a node's "27" array.
 */
public class AdObject {
    public static final String DEFAULT_TYPE = "";

    public final String type;
    public final int mode;
    /**
     * The JSONArray references are shared with the builder, so later changes to those arrays show
     * through here.
     */
    public final JSONArray values;
    public final int delay;
    public final int duration;
    public final int repeatMode;
    public final int repeatCount;
    public final int interpolator;
    public final JSONArray keyTimes;
    public final int startOffset;

    public static class Builder {
        /**
         * Defaults: type is DEFAULT_TYPE, repeatCount is 1, the other ints are 0 and both arrays
         * are null.
         */
        public String type = DEFAULT_TYPE;
        public int mode;
        public JSONArray values;
        public int delay;
        public int duration;
        public int repeatMode;
        /**
         * Starts at 1 rather than 0, so an entry that never sets it keeps a repeat count of 1.
         */
        public int repeatCount = 1;
        public int interpolator;
        public JSONArray keyTimes;
        public int startOffset;

        /**
         * Each call makes a new object from the builder's current fields, so one builder can be
         * changed and built again.
         */
        public AdObject build() {
            return new AdObject(this);
        }
    }

    public AdObject(Builder builder) {
        this.type = builder.type;
        this.mode = builder.mode;
        this.values = builder.values;
        this.delay = builder.delay;
        this.duration = builder.duration;
        this.repeatMode = builder.repeatMode;
        this.repeatCount = builder.repeatCount;
        this.interpolator = builder.interpolator;
        this.keyTimes = builder.keyTimes;
        this.startOffset = builder.startOffset;
    }
}
