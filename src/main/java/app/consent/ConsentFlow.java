/*
 * Implementations hand back the ConsentResult built for this consent-form subcomponent.
 */
package app.consent;

// 同意表单子组件
public interface ConsentFlow {

    ConsentResult getResult();
}
