/*
 * A scene's ImageNumber element: reads its tag's attributes, then skips its content up to the
 * matching end tag.
 */
package app.layout.element;

import app.render.RenderContext;

import org.xmlpull.v1.XmlPullParser;

/**
 * A scene's ImageNumber tag.
 */
public class ImageNumberElement extends Element {

    public ImageNumberElement(RenderContext context) {
        super(context);
    }

    /**
     * Returns false when the document ends or fails first.
     */
    public boolean parse(XmlPullParser parser, String tag) {
        return parseElement(parser, tag);
    }
}
