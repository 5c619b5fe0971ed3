/*
 * Pairs a fixed key with a mutable state, initialised to the key.
 */
package ads.core;

public final class ActivityHandle {

    public final int key;
    public int state;
    public long timestamp = -1L;

    public ActivityHandle(int key) {
        this.key = key;
        this.state = key;
    }
}
