package request;

/**
 * Parameters of a self-render ad's render request.
 */
public class AdRequestParams {
}
