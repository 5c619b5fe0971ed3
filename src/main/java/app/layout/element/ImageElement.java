/*
 * A scene's Image element: reads its tag's attributes, then skips its content up to the matching
 * end tag.
 */
package app.layout.element;

import app.render.RenderContext;

import org.xmlpull.v1.XmlPullParser;

/**
 * A scene's Image tag.
 */
public class ImageElement extends Element {

    public ImageElement(RenderContext context) {
        super(context);
    }

    /**
     * Returns false when the document ends or fails first.
     */
    public boolean parseImage(XmlPullParser parser, String tag) {
        return parseElement(parser, tag);
    }
}
