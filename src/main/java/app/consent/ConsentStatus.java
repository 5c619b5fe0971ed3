/*
 * The four consent states; ConsentStoreProvider starts every new state at UNKNOWN.
 */
package app.consent;

// 同意状态
public enum ConsentStatus {
    UNKNOWN,
    REQUIRED,
    NOT_REQUIRED,
    OBTAINED
}
