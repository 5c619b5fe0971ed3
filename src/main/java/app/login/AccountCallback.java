package app.login;

/**
 * Told the result of AccountSession.login.
 */
public interface AccountCallback {
}
