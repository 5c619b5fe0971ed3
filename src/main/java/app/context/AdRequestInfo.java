package app.context;

/**
 * The request an ad callback answers for (SdkCore.PairCallback).
 */
public class AdRequestInfo {
}
