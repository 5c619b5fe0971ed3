/*
 * Checks that AdEventSender, AdLogHelper and EventReporter each hand an AdEvent to the static
 * AdEventDispatcher.receiver, in call order, with their codes and values. The After method clears
 * the receiver so later tests see none.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import events.AdEvent;
import events.AdEventDispatcher;
import events.AdEventType;
import events.EventCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLogHelperTest {

    @After
    public void reset() {
        AdEventDispatcher.receiver = null;
    }

    @Test
    public void eventsAndLogsReachTheReceiverWithTheirCodes() {
        final List<AdEvent> events = new ArrayList<AdEvent>();
        AdEventDispatcher.receiver = new AdEventDispatcher.Receiver() {
            @Override
            public void onEvent(AdEvent event) {
                events.add(event);
            }
        };
        final List<AdEvent> told = new ArrayList<AdEvent>();
        AdEventType type = new AdEventType();

        // The default post carries code 2300002 together with the given type and timestamp.
        AdEventSender.postEventDefault(type, 1234L);
        AdLogHelper.logSimple(7);
        AdLogHelper.logWithValue(8, 5);
        AdLogHelper.logWithListener(9, 1, 2, new EventCallback() {
            @Override
            public void onDispatched(AdEvent event) {
                told.add(event);
            }
        });
        EventReporter.reportEventWithArg(10, 3);

        assertEquals(5, events.size());
        assertEquals(2300002, events.get(0).code);
        assertSame(type, events.get(0).type);
        assertEquals(1234L, events.get(0).timestamp);
        // logSimple leaves value1 null and sets value2 to 0, while logWithValue sets value1 and
        // leaves value2 null.
        assertNull(events.get(1).value1);
        assertEquals(Integer.valueOf(0), events.get(1).value2);
        assertEquals(Integer.valueOf(5), events.get(2).value1);
        assertNull(events.get(2).value2);
        // The callback passed to logWithListener gets the same event object that the receiver saw,
        // with the second number as value2.
        assertSame(events.get(3), told.get(0));
        assertEquals(Integer.valueOf(2), events.get(3).value2);
        // reportEventWithArg keeps the code as given and puts its argument in value2.
        assertEquals(10, events.get(4).code);
        assertEquals(Integer.valueOf(3), events.get(4).value2);
    }
}
