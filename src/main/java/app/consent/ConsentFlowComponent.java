/*
 * Builds a child graph on top of a ConsentComponent, reading the parent's application, settings,
 * loader, store and bundle providers through its static getters. A DelegateFactory breaks the
 * cycle between the loader factory and the dialog factory. getResult reads its value through that
 * DelegateFactory.
 */
package app.consent;

// 依赖图：同意表单相关的子组件
public final class ConsentFlowComponent implements ConsentFlow {

    public final ObjectProvider presenterProvider;
    public final ConsentComponent parent;
    public final ObjectProvider initializer;
    public final ObjectProvider dialogProvider;
    public final ObjectProvider holder;
    public final ObjectProvider handlerFactory;

    public ConsentFlowComponent(ConsentComponent parent,
            ConsentApiModule apiModule,
            ConsentDependencies dependencies) {
        this.parent = parent;
        dialogProvider = SingletonProvider.of(new ConsentFormModule(ConsentComponent.getApplicationProvider(parent)));
        initializer = InstanceFactory.of(apiModule);
        // Created empty so that handlerFactory can take it now. Its real provider is attached at
        // the end of the constructor.
        holder = new DelegateFactory();
        handlerFactory = new ConsentSessionProvider(ConsentComponent.getApplicationProvider(parent),
                dialogProvider,
                ConsentModule.get(), ConsentUtils.get(), ConsentComponent.getLoaderProvider(parent),
                ConsentComponent.getStoreProvider(parent),
                holder,
                ConsentComponent.getSettingsProvider(parent));
        presenterProvider = new ConsentDialogProvider(dialogProvider, ConsentModule.get(), handlerFactory);
        // Set last because ConsentDialogFactory needs presenterProvider, which needs
        // handlerFactory, and handlerFactory already holds holder.
        DelegateFactory.setDelegate(holder,
                SingletonProvider.of(new ConsentDialogFactory(ConsentComponent.getApplicationProvider(parent),
                        ConsentComponent.getFormProvider(parent),
                        dialogProvider,
                        ConsentComponent.getSettingsProvider(parent),
                        this.initializer,
                        presenterProvider)));
    }

    @Override
    public final ConsentResult getResult() {
        return (ConsentResult) holder.get();
    }
}
