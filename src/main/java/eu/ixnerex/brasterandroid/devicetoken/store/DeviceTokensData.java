/*
 * Wraps the number-to-token map stored in a DeviceTokenDto. The map is kept and returned as given,
 * so later changes to it show through this object. Equality and hash follow the map's contents and
 * accept a null map, which hashes to 0, so two instances holding equal maps compare equal.
 */
package eu.ixnerex.brasterandroid.devicetoken.store;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DeviceTokensData
{
  private final Map<Integer, String> tokens;
  
  public final Map<Integer, String> getTokens()
  {
    return this.tokens;
  }
  
  public DeviceTokensData(Map<Integer, String> tokens)
  {
    this.tokens = tokens;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if (other instanceof DeviceTokensData)
      {
        DeviceTokensData otherData = (DeviceTokensData) other;
        if (Intrinsics.areEqual(this.tokens, otherData.tokens)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    Map<Integer, String> tokens = this.tokens;
    return tokens != null ? tokens.hashCode() : 0;
  }
  
  @Override
  public String toString()
  {
    return "DeviceTokensData(tokens=" + tokens + ")";
  }
}
