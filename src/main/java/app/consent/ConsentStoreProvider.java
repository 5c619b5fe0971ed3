package app.consent;

// 创建新的同意状态，状态未知
public final class ConsentStoreProvider implements ObjectProvider {

    public final ObjectProvider applicationProvider;
    public final ObjectProvider settingsProvider;

    public ConsentStoreProvider(ObjectProvider applicationProvider,
            ObjectProvider settingsProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ConsentState state = new ConsentState();
        state.status = ConsentStatus.UNKNOWN;
        return state;
    }
}
