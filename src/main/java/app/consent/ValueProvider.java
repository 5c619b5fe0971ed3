/*
 * The single-method supplier that every provider here implements; callers cast the returned
 * object.
 */
package app.consent;

// 提供一个值
public interface ValueProvider {

    Object get();
}
