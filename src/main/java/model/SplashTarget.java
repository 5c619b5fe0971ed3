package model;

/**
 * The kind of ad model a splash controller checks (ModelChecker&lt;SplashTarget&gt;).
 */
public class SplashTarget {
}
