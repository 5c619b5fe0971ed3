/*
 * Each get() makes a new ConsentFormView from the store, the consent info and the presenter. They
 * are fetched in that order from their providers and cast to their types.
 */
package app.consent;

// 创建对外的同意入口
public final class ConsentFormDisplay implements ObjectProvider {

    public final ObjectProvider settingsProvider;
    public final ObjectProvider infoProvider;
    public final ObjectProvider presenterProvider;

    public ConsentFormDisplay(ObjectProvider settingsProvider,
            ObjectProvider infoProvider,
            ObjectProvider presenterProvider) {
        this.settingsProvider = settingsProvider;
        this.infoProvider = infoProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public Object get() {
        // A provider that returns the wrong type throws ClassCastException here.
        return new ConsentFormView((ConsentStore) settingsProvider.get(), (ConsentInfoStore) infoProvider.get(),
                (ConsentPresenter) presenterProvider.get());
    }
}
