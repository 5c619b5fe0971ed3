/*
 * A scene's Text element: reads its tag's attributes, then skips its content up to the matching
 * end tag.
 */
package app.layout.element;

import app.render.RenderContext;

import org.xmlpull.v1.XmlPullParser;

/**
 * A scene's Text tag.
 */
public class TextElement extends Element {

    public TextElement(RenderContext context) {
        super(context);
    }

    /**
     * Returns false when the document ends or fails first.
     */
    public boolean parse(XmlPullParser parser, String tag) {
        return parseElement(parser, tag);
    }
}
