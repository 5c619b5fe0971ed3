package app.layout.element;

import app.callback.MediaControls;
import app.layout.loader.LayoutLoader;
import app.render.RenderContext;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * A scene's Group tag: the tags inside it are loaded into it, and its playback, alpha, scale and
 * size changes reach them.
 */
public class GroupElement extends Element implements ElementContainer {
    public final List<MediaControls> children = new ArrayList<MediaControls>();

    public GroupElement(RenderContext context) {
        super(context);
    }

    /**
     * Reads the tag's attributes, then loads the tags inside it into this group up to the end tag.
     */
    public boolean parseGroup(XmlPullParser parser, String tag) {
        readAttributes(parser, attributes);
        LayoutLoader loader = new LayoutLoader(context);
        loader.setGroup(this);
        return loader.parseUntilEndTag(parser, tag);
    }

    public void attachToGroup(GroupElement group) {
        group.addElement(this);
    }

    @Override
    public void addElement(MediaControls element) {
        children.add(element);
    }

    @Override
    public void play() {
        super.play();
        for (MediaControls child : children) {
            child.play();
        }
    }

    @Override
    public void pause() {
        super.pause();
        for (MediaControls child : children) {
            child.pause();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (MediaControls child : children) {
            child.stop();
        }
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        for (MediaControls child : children) {
            child.setAlpha(alpha);
        }
    }

    @Override
    public void setScale(float scale) {
        super.setScale(scale);
        for (MediaControls child : children) {
            child.setScale(scale);
        }
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        for (MediaControls child : children) {
            child.setSize(width, height);
        }
    }
}
