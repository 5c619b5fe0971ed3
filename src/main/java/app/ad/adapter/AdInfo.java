/*
 * Marker interface with no methods; AdAdapterFactory.createAdInfo returns instances of it.
 */
package app.ad.adapter;

public abstract interface AdInfo
{
}
