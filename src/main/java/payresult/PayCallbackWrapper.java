package payresult;

/**
 * A pay result handed to ResultCallback2 and Dispatcher; read by native code.
 */
public class PayCallbackWrapper {
}
