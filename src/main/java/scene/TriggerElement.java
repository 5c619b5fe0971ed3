package scene;

import app.layout.element.Element;
import app.render.RenderContext;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * A scene's Trigger tag: keeps its attributes and is activated when the scene starts.
 */
public class TriggerElement {
    public final RenderContext context;
    public final Map<String, String> attributes = new HashMap<String, String>();
    public boolean activated;

    public TriggerElement(RenderContext context) {
        this.context = context;
    }

    public boolean parseTrigger(XmlPullParser parser, String tag) {
        Element.readAttributes(parser, attributes);
        return Element.skipToEnd(parser, tag);
    }

    public void activate() {
        activated = true;
    }
}
