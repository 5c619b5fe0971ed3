/*
 * Generic abstract base class parameterised by a result type; it declares no members.
 */
package O0OOO0o0;

public abstract class Task<TResult> {
}
