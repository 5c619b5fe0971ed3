package payresult;

/**
 * The logger handed along with a pay result (ResultCallback2, Dispatcher).
 */
public class Logger {
}
