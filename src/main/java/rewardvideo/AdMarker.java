/*
 * Declares an empty public class with no fields or methods.
 */
package rewardvideo;

public class AdMarker {
}
