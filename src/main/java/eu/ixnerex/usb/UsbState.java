/*
 * Closed set of connection events and states: the private constructor means only the nested
 * classes can extend it. Instances carry no data, so consumers tell them apart by type, and
 * toString prints the simple class name in brackets, such as [Connected], for logging.
 */
package eu.ixnerex.usb;

/**
 * USB connection state
 */
public abstract class UsbState {

  private UsbState() {
  }

  /**
   * Device was detached from usb
   */
  public static final class Detached extends UsbState {
  }

  /**
   * Device was attached to usb
   */
  public static final class Attached extends UsbState {
  }

  /**
   * Permission requested
   */
  public static final class PermissionRequested extends UsbState {
  }

  /**
   * Permission granted
   */
  public static final class PermissionGranted extends UsbState {
  }

  /**
   * Permission denied
   */
  public static final class PermissionDenied extends UsbState {
  }

  /**
   * Usb device found
   */
  public static final class DeviceFound extends UsbState {
  }

  /**
   * Connection failed
   */
  public static final class Failed extends UsbState {
  }

  /**
   * Actually no devices connected
   */
  public static final class NoDevices extends UsbState {
  }

  /**
   * Device ready for send and receive data
   */
  public static final class Connected extends UsbState {
  }

  /**
   * Device disconnected
   */
  public static final class Disconnected extends UsbState {
  }

  /**
   * Connection closed
   */
  public static final class Closed extends UsbState {
  }

  /**
   * Instances do not override equals, so two Connected objects are unequal; compare states by
   * type.
   */
  @Override
  public String toString() {

    return "[" + this.getClass().getSimpleName() + "]";
  }
}
