/*
 * Checks AdRecord.fillParams, which replaces placeholder tokens in a tracking URL with the values
 * from a map.
 */
package com.vivo.mobilead.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdRecordTest {

    @Test
    public void fillsOnlyNonEmptyParamsIntoUrl() {
        // The map holds one empty value to show that empty values are skipped and their token
        // stays in the URL.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("__CLICK_X__", "120");
        params.put("__TS__", "1700000000");
        params.put("__EMPTY__", "");

        String url = AdRecord.fillParams(
                "http://127.0.0.1/track?x=__CLICK_X__&t=__TS__&e=__EMPTY__&x2=__CLICK_X__", params);

        // Both occurrences of __CLICK_X__ are replaced, not just the first.
        assertEquals("http://127.0.0.1/track?x=120&t=1700000000&e=__EMPTY__&x2=120", url);
    }
}
