/*
 * Tests how AdConfig turns a JSON object into its slot, spec and layout fields, including the
 * empty and null cases.
 */
package ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    // Every key the config reads but the timeout's is a hidden string, undecoded here to "".

    @Test
    public void slotsAndSpecsAreReadAndSlotsKeptByName() throws Exception {
        // A slot with no size fields gets -1 for minWidth and maxHeight. Both the slot list and
        // the spec list index their entries by name, and each index points at the same objects as
        // its list.
        AdConfig config = new AdConfig(new JSONObject("{\"\":[{\"\":\"banner\"},{\"\":\"float\"}]}"));

        assertEquals(2, config.slots.size());
        assertSame(config.slots.get(1), config.slotsByName.get("float"));
        assertEquals(-1, config.slots.get(0).minWidth);
        assertEquals(-1, config.slots.get(0).maxHeight);
        assertEquals("banner", config.specList.items.get(0).name);
        assertSame(config.specList.items.get(1), config.specList.itemsByName.get("float"));
        assertNull(config.layout);
    }

    @Test
    public void layoutsAreReadFromAnObjectAndNoSlotsGiveAnEmptyList() throws Exception {
        // A single numeric entry fills both layout and fallbackLayout, leaves specList null and
        // gives an empty slot list. A null JSON object leaves slots null, not empty.
        AdConfig config = new AdConfig(new JSONObject("{\"\":{\"\":5}}"));

        assertEquals(5, config.layout.left);
        assertEquals(5, config.fallbackLayout.height);
        assertNull(config.specList);
        assertTrue(config.slots.isEmpty());
        assertNull(new AdConfig(null).slots);
    }
}
