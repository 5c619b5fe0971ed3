package app.base;

import app.marker.Marker;

/**
 * Empty implementation of Marker with no members, usable wherever a Marker is required.
 */
public class BaseMarker implements Marker {
}
