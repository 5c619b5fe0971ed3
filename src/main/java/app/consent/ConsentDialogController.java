/*
 * Keeps the form factory, manager and store passed in. They are final fields, set once without
 * null checks.
 */
package app.consent;

// 展示同意对话框所需的表单工厂、管理器和存储
public final class ConsentDialogController {

    public final ConsentFormFactory formFactory;
    public final ConsentManager manager;
    public final ConsentStore store;

    public ConsentDialogController(ConsentFormFactory formFactory,
            ConsentManager manager,
            ConsentStore store) {
        this.formFactory = formFactory;
        this.manager = manager;
        this.store = store;
    }
}
