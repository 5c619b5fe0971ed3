package app.context;

/**
 * The error an ad callback reports (SdkCore.PairCallback).
 */
public class AdErrorInfo {
}
