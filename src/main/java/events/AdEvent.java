package events;

/**
 * One ad event: its code, what it is about, when it happened and up to two values.
 */
public class AdEvent {
    public final int code;
    public AdEventType type;
    public long timestamp;
    public Integer value1;
    public Integer value2;

    public AdEvent(int code) {
        this.code = code;
    }

    public void setType(AdEventType type) {
        this.type = type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
