/*
 * get() casts the loader factory to ComponentFactory and returns whatever its create() builds. A
 * provider of another type throws ClassCastException.
 */
package app.consent;

// 创建同意表单加载器
public final class ConsentDialogProvider implements ObjectProvider {

    public final ObjectProvider loaderFactory;

    public ConsentDialogProvider(ObjectProvider appInfoProvider,
            ValueProvider handlerProvider,
            ObjectProvider loaderFactory) {
        this.loaderFactory = loaderFactory;
    }

    @Override
    public Object get() {
        return ((ComponentFactory) loaderFactory).create();
    }
}
