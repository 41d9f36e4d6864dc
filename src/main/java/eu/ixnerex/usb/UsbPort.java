/*
 * Port operations that UsbConnection exposes to the UsbController it creates.
 */
package eu.ixnerex.usb;

/**
 * Usb port operations interface
 */
public interface UsbPort {
  void findDevices();

  void closePort();

  void openDevice();
}
