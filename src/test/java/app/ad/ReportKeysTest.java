/*
 * Checks that, once the class has loaded, the static ReportKeys.keys list holds exactly one key,
 * "p".
 */
package app.ad;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class ReportKeysTest {

    @Test
    public void theKeyListLoadsWithItsKey() {
        assertEquals(Collections.singletonList("p"), ReportKeys.keys);
    }
}
