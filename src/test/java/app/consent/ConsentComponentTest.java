/*
 * Checks the object graph that ConsentComponent wires up: one ConsentFormView manager shared
 * across calls, linked to the presenter, to a single store holding the application, to the shared
 * SharedInstances bundle and to a consent state that starts as UNKNOWN. Each flow from the
 * presenter yields a result whose ConsentFormLoader points back to it and uses the same store and
 * the shared executor. The second test checks that two notifiers dismiss a form with error code 3.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentComponentTest {

    @Test
    public void theGraphSharesItsSingletonsAndBuildsAFormLoaderPerFlow() {
        Application app = RuntimeEnvironment.getApplication();
        ConsentComponent component = new ConsentComponent(app, new ConsentDependencies());

        ConsentFormView manager = component.getManager();
        ConsentPresenter presenter = component.getPresenter();

        // The manager's info and dialog controller must use one store object, so consent data
        // written through one is seen by the other.
        assertSame(manager, component.getManager());
        assertSame(presenter, manager.presenter);
        assertSame(manager.store, manager.info.store);
        assertSame(app, manager.store.application);
        assertSame(SharedInstances.getInstance(), manager.info.bundle);
        assertEquals(ConsentStatus.UNKNOWN, manager.info.state.status);
        assertSame(manager.store, manager.info.dialogController.store);

        ConsentResult result = presenter.createFlow(new ConsentApiModule()).getResult();
        ConsentFormLoader loader = result.getLoader();

        assertSame(result, loader.result);
        assertSame(manager.store, loader.store);
        assertEquals(app.getPackageName(), loader.appInfo.getPackageName());
        // A second getLoader call on the same result gives a loader with a different manager
        // object, so that part is built anew on each call.
        assertNotSame(loader.manager, result.getLoader().manager);
        assertSame(ExecutorHolder.getExecutor(), loader.executor);
    }

    @Test
    public void formsThatCannotShowYetAreDismissedWithErrorThree() {
        final List<FormError> errors = new ArrayList<FormError>();
        ConsentForm.OnConsentFormDismissedListener listener = new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public void onConsentFormDismissed(FormError formError) {
                errors.add(formError);
            }
        };

        // Each notifier is a Runnable that reports once to the listener when run; only
        // NoResponseNotifier's message is checked word for word.
        new NoResponseNotifier(listener).run();
        new PrivacyOptionsLoadingNotifier(listener).run();

        assertEquals(3, errors.get(0).getErrorCode());
        assertEquals("No valid response received yet.", errors.get(0).getMessage());
        assertEquals(3, errors.get(1).getErrorCode());
    }
}
