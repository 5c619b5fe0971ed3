/*
 * Holds one ConsentBundle created when the class loads, and getInstance always returns it.
 */
package app.consent;

// 内部保存单例，避免重复创建
public final class SharedInstances {

    public static final ConsentBundle instance = new ConsentBundle();

    public static ConsentBundle getInstance() {
        return instance;
    }
}
