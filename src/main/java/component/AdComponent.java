package component;

/**
 * A part of an ad that AdServiceLocator hands out by the ad's object id.
 */
public interface AdComponent {
}
