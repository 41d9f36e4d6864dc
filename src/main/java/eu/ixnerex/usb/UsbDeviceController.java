/*
 * Commands addressed to a device by name; each returns an Observable<Void>, which in RxJava 2 can
 * only signal completion or an error.
 */
package eu.ixnerex.usb;

import io.reactivex.Observable;

/**
 * Usb commands interface
 */
public interface UsbDeviceController {
  Observable<Void> sendStart(String deviceName);

  Observable<Void> sendStop(String deviceName);

  Observable<Void> sendReset(String deviceName);

  Observable<Void> sendPing(String deviceName);
}
