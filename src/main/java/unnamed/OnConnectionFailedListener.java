/*
 * Callback that receives the result describing a failed connection.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public abstract interface OnConnectionFailedListener
{
  public abstract void onConnectionFailed(ConnectionResult result);
}
