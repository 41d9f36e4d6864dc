/*
 * Maps each ConnectionType ordinal to a case number, WIFI to 1 and USB to 2, with other types left
 * 0, so switches stay independent of the enum's declaration order.
 */
package eu.ixnerex.usb;

import eu.ixnerex.wifi.ConnectionType;

/**
 * Ordinal lookup table used when switching over connection types
 */
public final class UsbStateMapping {
  public static final int[] $SwitchMap$eu$ixnerex$sdk$device$connection$ConnectionType = new int[ConnectionType.values().length];

  static {
    $SwitchMap$eu$ixnerex$sdk$device$connection$ConnectionType[ConnectionType.WIFI.ordinal()] = 1;
    $SwitchMap$eu$ixnerex$sdk$device$connection$ConnectionType[ConnectionType.USB.ordinal()] = 2;
  }
}
