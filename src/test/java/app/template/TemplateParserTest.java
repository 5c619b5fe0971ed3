/*
 * Tests TemplateParser.parseTemplate, which turns a JSON object keyed by numeric strings into a
 * Template tree and records a code in errorCode. The first test parses one full node: tag, joined
 * scripts, attributes, dynamic values, view configs, animation items and children. The second
 * feeds roots that each fail a different check and reads the code recorded for each.
 */
package app.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import values.DisplaySize;

@RunWith(RobolectricTestRunner.class)
public class TemplateParserTest {

    @Test
    public void parsesTheNodeTreeWithScriptsAttributesConfigsAndAnimations() {
        String json = "{\"1\":\"FrameLayout\",\"68\":5,\"javaScript\":\"a()\",\"7\":\"red\",\"8\":\"${ad.title}\","
                + "\"21\":[{\"22\":3,\"23\":\"go\",\"25\":{\"sag\":\"s\",\"nl\":1,\"9\":\"x\",\"10\":{\"k\":1}}}],"
                + "\"27\":[{\"28\":\"alpha\",\"32\":300}],"
                + "\"2\":[{\"1\":\"Text\",\"javaScript\":\"b();\"},{\"38\":3,\"1\":\"Bad\"}]}";
        TemplateParser parser = new TemplateParser();

        Template root = parser.parseTemplate(json);

        // errorCode reads 107 here even though a root is returned.
        assertEquals(107, parser.errorCode);
        assertEquals("FrameLayout", root.tag);
        // The root's "a()" gains a semicolon and the child's "b();" is appended after it, giving
        // "a();b();".
        assertEquals("a();b();", root.script);
        assertEquals("red", root.attributes.get("7").getValue());
        DisplaySize rule = root.eventRules.get("8");
        // "${ad.title}" is kept as a rule, not a plain attribute, and its kind reports dynamic.
        assertTrue(rule.kind().isDynamic());
        // the failing child is dropped; the other takes the parent's priority as its depth
        assertEquals(1, root.children.length);
        assertEquals("Text", root.children[0].tag);
        assertEquals(5, root.children[0].depth);
        ViewConfig config = root.viewConfigs[0];
        assertEquals(3, config.kind);
        assertEquals("go", config.text);
        assertEquals("s", config.sagValue);
        assertTrue(config.nlFlag);
        assertEquals("x", config.events.get("9").getValue());
        // "9" in the config object becomes an event value, while the leftover "10" entry is kept
        // as a JSON string in extra.
        assertEquals("{\"10\":{\"k\":1}}", config.extra);
        assertEquals("alpha", root.items[0].type);
        assertEquals(300, root.items[0].duration);
        // repeatCount is 1 when the input gives none.
        assertEquals(1, root.items[0].repeatCount);
    }

    @Test
    public void reportsWhyARootIsRejected() {
        TemplateParser parser = new TemplateParser();

        // Each input fails one check and null is returned: cut-off JSON gives 100, no tag 102, an
        // empty tag 103, and the "38", "43" and "44" values give 104, 105 and 106.
        assertNull(parser.parseTemplate("{\"1\":\"View\""));
        assertEquals(100, parser.errorCode);
        assertNull(parser.parseTemplate("{\"7\":\"red\"}"));
        assertEquals(102, parser.errorCode);
        assertNull(parser.parseTemplate("{\"1\":\"\",\"7\":1}"));
        assertEquals(103, parser.errorCode);
        assertNull(parser.parseTemplate("{\"1\":\"View\",\"38\":1}"));
        assertEquals(104, parser.errorCode);
        assertNull(parser.parseTemplate("{\"1\":\"View\",\"43\":17}"));
        assertEquals(105, parser.errorCode);
        assertNull(parser.parseTemplate("{\"1\":\"View\",\"44\":15}"));
        assertEquals(106, parser.errorCode);
    }
}
