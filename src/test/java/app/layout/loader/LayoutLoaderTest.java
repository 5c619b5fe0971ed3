/*
 * Tests LayoutLoader, which reads an XML scene from a pull parser into elements. Known top-level
 * tags go to the host container and into items, Group tags gather their own children, unknown tags
 * are skipped while their known children still load, and a Trigger tag is kept apart from the
 * items. start, setActive and setSize then act on the loaded items.
 */
package app.layout.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import app.callback.MediaControls;
import app.layout.element.Element;
import app.layout.element.ElementContainer;
import app.layout.element.GroupElement;
import app.layout.element.ImageElement;
import app.layout.element.TextElement;
import app.render.RenderContext;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LayoutLoaderTest {

    /**
     * Collects whatever the loader hands to the host; JUnit makes a new test instance per test, so
     * this starts empty each time.
     */
    private final List<MediaControls> hosted = new ArrayList<MediaControls>();

    private LayoutLoader newLoader() {
        ElementContainer host = new ElementContainer() {
            @Override
            public void addElement(MediaControls element) {
                hosted.add(element);
            }
        };
        return new LayoutLoader(new RenderContext(RuntimeEnvironment.getApplication(), host));
    }

    private static XmlPullParser parserOn(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // nextTag moves onto the Scene start tag, and parseUntilEndTag reads from there to the
        // matching end tag.
        parser.nextTag();
        return parser;
    }

    private LayoutLoader load(String xml) throws Exception {
        LayoutLoader loader = newLoader();
        // A true result means the named end tag was reached.
        assertTrue(loader.parseUntilEndTag(parserOn(xml), "Scene"));
        return loader;
    }

    @Test
    public void loadsTagsIntoTheHostAndGroupsThenStartsTheScene() throws Exception {
        LayoutLoader loader = load("<Scene><Image src=\"a.png\"/><Unknown><Text value=\"t\"/></Unknown>"
                + "<Group name=\"g\"><Image src=\"b.png\"/></Group><Trigger action=\"play\"/></Scene>");

        // Three items: the first Image, the Text lifted out of the Unknown tag, and the Group; the
        // Group's own Image and the Trigger are not counted.
        assertEquals(3, loader.items.size());
        assertEquals(hosted, loader.items);
        assertEquals("a.png", ((ImageElement) hosted.get(0)).attributes.get("src"));
        assertTrue(hosted.get(1) instanceof TextElement);
        GroupElement group = (GroupElement) hosted.get(2);
        assertEquals("b.png", ((ImageElement) group.children.get(0)).attributes.get("src"));
        assertEquals("play", loader.trigger.attributes.get("action"));

        // After start, the scene is active, the trigger is activated, and a group's children are
        // paused at full alpha.
        loader.start();

        assertTrue(loader.isActive());
        assertTrue(loader.trigger.activated);
        Element child = (Element) group.children.get(0);
        assertEquals(Element.PAUSED, child.state);
        assertEquals(1.0f, child.alpha, 0f);
    }

    @Test
    public void setActiveStopsOrPlaysEveryItemAndHidesIt() throws Exception {
        LayoutLoader loader = load("<Scene><Image/><Text/></Scene>");
        loader.start();

        // setActive(true) stops each item and sets its alpha to 0, after which isActive reports
        // false; setActive(false) sets the items playing again.
        loader.setActive(true);
        Element image = (Element) loader.items.get(0);
        assertEquals(Element.STOPPED, image.state);
        assertEquals(0f, image.alpha, 0f);
        assertFalse(loader.isActive());

        loader.setActive(false);
        assertEquals(Element.PLAYING, image.state);
        // setSize hands the size to each item; the second item ends with a height of 20.
        loader.setSize(10f, 20f);
        assertEquals(20f, ((Element) loader.items.get(1)).height, 0f);
    }

    @Test
    public void aTriggerThatNeverEndsLeavesNone() throws Exception {
        LayoutLoader loader = newLoader();

        // The input ends inside Trigger, so parsing returns false and no trigger is kept, but the
        // Image read before it has already reached the host.
        assertFalse(loader.parseUntilEndTag(parserOn("<Scene><Image/><Trigger>"), "Scene"));
        assertSame(null, loader.trigger);
        assertEquals(1, hosted.size());
    }
}
