/*
 * Storage contract for device tokens: save in bulk, delete all, and look up one token by index and
 * device SSID.
 */
package eu.ixnerex.brasterandroid.devicetoken.store;

import eu.ixnerex.brasterandroid.model.DeviceTokens;

import io.reactivex.Maybe;

import java.util.ArrayList;

public abstract interface DeviceTokenRepository
{
  public abstract void saveTokens(ArrayList<DeviceTokens> deviceToken);
  
  public abstract void invalidateTokens();
  
  public abstract Maybe<String> getToken(int index, String deviceSsid);
}
