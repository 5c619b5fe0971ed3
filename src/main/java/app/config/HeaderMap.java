package app.config;

import java.util.HashMap;

/**
 * One entry of an AdConfigCache list: header names to values.
 */
public class HeaderMap extends HashMap<String, String> {
}
