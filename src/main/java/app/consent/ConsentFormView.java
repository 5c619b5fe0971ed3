/*
 * Keeps the store, consent info and presenter it is given, such as those ConsentFormDisplay
 * passes, with no further logic.
 */
package app.consent;

// 对外的同意入口：存储、同意信息和展示器
public final class ConsentFormView {

    public final ConsentStore store;
    public final ConsentInfoStore info;
    public final ConsentPresenter presenter;

    public ConsentFormView(ConsentStore store,
            ConsentInfoStore info,
            ConsentPresenter presenter) {
        this.store = store;
        this.info = info;
        this.presenter = presenter;
    }
}
