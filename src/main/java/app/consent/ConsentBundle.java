/*
 * get() returns this same instance, so every lookup through it yields one object.
 */
package app.consent;

// 进程内共享的同意数据，作为自身的提供者
public final class ConsentBundle implements ObjectProvider {

    @Override
    public Object get() {
        return this;
    }
}
