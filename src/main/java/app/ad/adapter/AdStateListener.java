/*
 * Single-method listener told of an integer state; AdAdapter extends it.
 */
package app.ad.adapter;

public abstract interface AdStateListener
{
  public abstract void onStateChanged(int state);
}
