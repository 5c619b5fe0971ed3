package model;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of the request an ad was loaded with.
 */
public class RequestParams {
    public final Map<String, String> params = new HashMap<>();
}
