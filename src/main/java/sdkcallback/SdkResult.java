package sdkcallback;

/**
 * The result of a social SDK request, read by native code.
 */
public class SdkResult {
}
