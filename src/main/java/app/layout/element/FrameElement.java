/*
 * A scene's Frame element: reads its tag's attributes, then skips its content up to the matching
 * end tag.
 */
package app.layout.element;

import app.render.RenderContext;

import org.xmlpull.v1.XmlPullParser;

/**
 * A scene's Frame tag.
 */
public class FrameElement extends Element {

    public FrameElement(RenderContext context) {
        super(context);
    }

    /**
     * Returns false when the document ends or fails first.
     */
    public boolean parseFrame(XmlPullParser parser, String tag) {
        return parseElement(parser, tag);
    }
}
