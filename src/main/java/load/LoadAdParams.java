package load;

/**
 * Extra parameters of a native ad request.
 */
public class LoadAdParams {
}
