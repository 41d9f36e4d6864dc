/*
 * Mutable holder for device status values: a serial IdPair, battery voltage and state, the
 * protocol, firmware and Wi-Fi versions, and a TimeOfDay kept as the Wi-Fi mac. Every field can be
 * null and has its own getter and setter, so callers can start from the no-argument constructor,
 * which leaves all fields null, and fill values in one at a time. toString builds a multi-line
 * block for logging and prints a fixed fallback text only when the Wi-Fi version is missing.
 */
package eu.ixnerex.a.device;

import eu.ixnerex.a.protocol.BatteryState;
import eu.ixnerex.a.protocol.FourPartVersion;
import eu.ixnerex.a.protocol.IdPair;
import eu.ixnerex.a.protocol.MajorMinorVersion;
import eu.ixnerex.a.protocol.TimeOfDay;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeviceInfo implements DeviceRecord {


  /**
   * Stores every argument as given without any checks, so any of the seven fields may start out
   * null.
   */
  public DeviceInfo(IdPair pcbaSerial,
      Integer batteryVoltage,
      BatteryState batteryState,
      MajorMinorVersion protocolVersion,
      FourPartVersion firmwareVersion,
      FourPartVersion wifiVersion,
      TimeOfDay wifiMac) {
    this.pcbaSerial = pcbaSerial;
    this.batteryVoltage = batteryVoltage;
    this.batteryState = batteryState;
    this.protocolVersion = protocolVersion;
    this.firmwareVersion = firmwareVersion;
    this.wifiVersion = wifiVersion;
    this.wifiMac = wifiMac;
  }

  public final FourPartVersion getWifiVersion() {
    return wifiVersion;
  }

  public final void setWifiVersion(FourPartVersion wifiVersion) {
    this.wifiVersion = wifiVersion;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // StringBuilder.append prints any null field as the text null, except wifiVersion, which is
    // swapped for "not supported" before it is appended.
    sb.append("\n====== DEVICE INFO ======\n")
        .append("   Pcba Serial:       ").append(pcbaSerial).append("\n")
        .append("   Battery voltage;   ").append(batteryVoltage).append("\n")
        .append("   Battery state:     ").append(batteryState).append("\n")
        .append("   Protocol version:  ").append(protocolVersion).append("\n")
        .append("   Firmware version:  ").append(firmwareVersion).append("\n")
        .append("   Wi-Fi version:     ").append(wifiVersion != null ? wifiVersion : "not supported").append("\n")
        .append("   Wi-Fi mac:         ").append(wifiMac).append("\n")
        .append("==========================");

    return sb.toString();
  }

  public final void setPcbaSerial(IdPair pcbaSerial) {
    this.pcbaSerial = pcbaSerial;
  }

  // Default-arguments constructor: each set bit in mask leaves the matching parameter null.
  public DeviceInfo(IdPair pcbaSerial, Integer batteryVoltage, BatteryState batteryState, MajorMinorVersion protocolVersion, FourPartVersion firmwareVersion, FourPartVersion wifiVersion, TimeOfDay wifiMac, int mask, DefaultConstructorMarker marker) {
    // Bits follow parameter order: 1 serial, 2 voltage, 4 battery state, 8 protocol, 16 firmware,
    // 32 Wi-Fi version, 64 Wi-Fi mac. For example, mask 40 (8+32) nulls protocolVersion and
    // wifiVersion and keeps the other five arguments.
    this((mask & 1) != 0 ? null : pcbaSerial,
        (mask & 2) != 0 ? null : batteryVoltage,
        (mask & 4) != 0 ? null : batteryState,
        (mask & 8) != 0 ? null : protocolVersion,
        (mask & 16) != 0 ? null : firmwareVersion,
        (mask & 32) != 0 ? null : wifiVersion,
        (mask & 64) != 0 ? null : wifiMac);
  }

  public final void setBatteryVoltage(Integer batteryVoltage) {
    this.batteryVoltage = batteryVoltage;
  }

  public final FourPartVersion getFirmwareVersion() {
    return firmwareVersion;
  }

  public final BatteryState getBatteryState() {
    return batteryState;
  }

  public final void setBatteryState(BatteryState batteryState) {
    this.batteryState = batteryState;
  }

  public final MajorMinorVersion getProtocolVersion() {
    return protocolVersion;
  }

  public final void setProtocolVersion(MajorMinorVersion protocolVersion) {
    this.protocolVersion = protocolVersion;
  }

  public final void setFirmwareVersion(FourPartVersion firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
  }

  public final IdPair getPcbaSerial() {
    return pcbaSerial;
  }

  public final Integer getBatteryVoltage() {
    return batteryVoltage;
  }

  public final TimeOfDay getWifiMac() {
    return wifiMac;
  }

  public final void setWifiMac(TimeOfDay wifiMac) {
    this.wifiMac = wifiMac;
  }

  public DeviceInfo() {
    // Mask 127 is 1+2+4+8+16+32+64, so all seven bits are set and every field ends up null
    // whatever arguments are passed.
    this((IdPair)null, (Integer)null, (BatteryState)null, (MajorMinorVersion)null, (FourPartVersion)null, (FourPartVersion)null, (TimeOfDay)null, 127, (DefaultConstructorMarker)null);
  }

  /**
   * The fields are not final, and each setter overwrites one of them directly, so an instance
   * always shows the most recent writes.
   */
  private IdPair pcbaSerial;
  private Integer batteryVoltage;
  private BatteryState batteryState;
  private MajorMinorVersion protocolVersion;
  private FourPartVersion firmwareVersion;
  private FourPartVersion wifiVersion;
  private TimeOfDay wifiMac;
}
