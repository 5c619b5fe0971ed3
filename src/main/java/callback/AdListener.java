package callback;

/**
 * The game's box-ad callback, handed to registerBoxCallback. The native side calls it back; no
 * Java code calls its members.
 */
public interface AdListener {
}
