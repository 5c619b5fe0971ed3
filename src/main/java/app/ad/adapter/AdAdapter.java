/*
 * Common contract for ad adapters, which also receive integer state changes through
 * AdStateListener.
 */
package app.ad.adapter;

import java.util.Map;

public abstract interface AdAdapter
  extends AdStateListener
{
  public abstract Map<String, Object> getExtras();
  
  public abstract int getType();
  
  public abstract boolean isValid();
}
