/*
 * Each get builds a new ConsentState whose status starts at UNKNOWN, so two calls return two
 * distinct objects.
 */
package app.consent;

// 创建新的同意状态，状态未知
public final class ConsentStoreProvider implements ObjectProvider {

    public ConsentStoreProvider(ObjectProvider applicationProvider,
            ObjectProvider settingsProvider) {
    }

    @Override
    public Object get() {
        ConsentState state = new ConsentState();
        // Status is set before returning, so no caller sees a state with a null status.
        state.status = ConsentStatus.UNKNOWN;
        return state;
    }
}
