/*
 * Checks the shared AdViewManager singleton: registering a view with an ad and a text creates a
 * holder that can be found by that view, and unregistering removes that holder and clears its view
 * reference. The second test pins down how resolveText picks a text for each mode, and checks that
 * register ignores a null view.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import app.holder.AdViewHolder;
import app.model.AdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewManagerTest {

    @Test
    public void aRegisteredViewGivesItsTextUntilItIsUnregistered() {
        // getInstance hands back one shared instance, so holders left by earlier tests can still
        // be present; that is why the second test counts holders before and after instead of
        // expecting an empty map.
        AdViewManager manager = AdViewManager.getInstance();
        View view = new View(RuntimeEnvironment.getApplication());
        AdModel ad = new AdModel();

        manager.registerWithText(view, ad, "token-1");

        AdViewHolder holder = manager.findHolder(view);
        assertSame(ad, holder.ad);
        assertEquals("token-1", manager.getText(view));

        manager.unregister(view);

        assertNull(manager.findHolder(view));
        // The holder captured before unregistering is checked on its own: its view field must be
        // nulled, not just dropped from the lookup.
        assertNull(holder.view);
        assertEquals("", manager.getText(view));
    }

    @Test
    public void onlyModeFourWorksWithoutAView() {
        AdViewManager manager = AdViewManager.getInstance();
        View view = new View(RuntimeEnvironment.getApplication());
        manager.register(view, new AdModel());

        assertEquals("", manager.getText(view));
        // Of the cases tried, only mode 4 returns the fallback argument when the view is null;
        // mode 1 with a null view and mode 3 with a registered view both give "".
        assertEquals("other", manager.resolveText(null, "other", 4));
        assertEquals("", manager.resolveText(null, "other", 1));
        assertEquals("", manager.resolveText(view, "other", 3));
        int registered = manager.holders.size();
        // register returns the manager itself for chaining, even when the view is null and nothing
        // is added.
        assertSame(manager, manager.register(null, new AdModel()));
        assertEquals(registered, manager.holders.size());
    }
}
