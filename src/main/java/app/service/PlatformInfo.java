package app.service;

/**
 * The settings AppContext.getSettings hands out.
 */
public interface PlatformInfo {
}
