/*
 * Concrete subclasses supply the entry-point form view and the presenter.
 */
package app.consent;

// 同意依赖图的根
public abstract class BaseComponent {

    public abstract ConsentFormView getManager();

    public abstract ConsentPresenter getPresenter();
}
