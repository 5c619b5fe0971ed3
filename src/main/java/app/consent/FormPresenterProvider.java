/*
 * Builds a ConsentDialogController on each create call from a form factory, a new ConsentManager
 * and the consent store.
 */
package app.consent;

// 准备对话框展示器的工厂
public final class FormPresenterProvider implements ComponentFactory {

    public final ValueProvider handlerProvider;
    public final ValueProvider store;
    public final ValueProvider storeProvider;

    public FormPresenterProvider(ValueProvider formFactoryProvider,
            ValueProvider managerProvider,
            ValueProvider storeProvider) {
        this.handlerProvider = formFactoryProvider;

        this.store = managerProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final ConsentDialogController create() {
        ConsentFormFactory consentFormViewFactory = (ConsentFormFactory) handlerProvider.get();
        // store is cast to ConsentManagerProvider, since ConsentComponent passes flowFactory here.
        // create gives each controller a fresh manager.
        ConsentManager consentManager = ((ConsentManagerProvider) store).create();
        ConsentStore configStore = (ConsentStore) storeProvider.get();
        return new ConsentDialogController(
                consentFormViewFactory,
                consentManager,
                configStore);
    }
}
