package app.layout.element;

import app.callback.MediaControls;
import app.render.RenderContext;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Base of the scene elements: keeps the attributes of its XML tag and its playback, alpha, scale
 * and size state.
 */
public abstract class Element implements MediaControls {
    public static final int STOPPED = 0;
    public static final int PLAYING = 1;
    public static final int PAUSED = 2;

    public final RenderContext context;
    public final Map<String, String> attributes = new HashMap<String, String>();
    public int state = STOPPED;
    public float alpha = 1.0f;
    public float scale = 1.0f;
    public float width;
    public float height;

    public Element(RenderContext context) {
        this.context = context;
    }

    /**
     * Reads the attributes of the start tag the parser stands on, then skips to the matching end
     * tag. Returns false when the document ends first or cannot be read.
     */
    public boolean parseElement(XmlPullParser parser, String tag) {
        readAttributes(parser, attributes);
        return skipToEnd(parser, tag);
    }

    /** Copies the attributes of the start tag the parser stands on into the map. */
    public static void readAttributes(XmlPullParser parser, Map<String, String> into) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            into.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }

    public static boolean skipToEnd(XmlPullParser parser, String tag) {
        try {
            int depth = 1;
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    return false;
                } else if (eventType == XmlPullParser.START_TAG) {
                    depth++;
                } else if (eventType == XmlPullParser.END_TAG) {
                    depth--;
                    if (depth == 0 && tag.equals(parser.getName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    public void attachTo(GroupElement group) {
        group.addElement(this);
    }

    @Override
    public void play() {
        state = PLAYING;
    }

    @Override
    public void pause() {
        state = PAUSED;
    }

    @Override
    public void stop() {
        state = STOPPED;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
