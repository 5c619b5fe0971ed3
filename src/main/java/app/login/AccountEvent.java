package app.login;

/**
 * A listener AccountSession keeps for account changes (addCallback).
 */
public interface AccountEvent {
}
