package adservice;

/**
 * The view container an ad is shown in.
 */
public interface AdContainer {
}
