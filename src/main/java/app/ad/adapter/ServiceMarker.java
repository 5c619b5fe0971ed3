/*
 * Marker interface with no methods; AdAdapterFactory.createMarker returns one for a Service.
 */
package app.ad.adapter;

public abstract interface ServiceMarker
{
}
