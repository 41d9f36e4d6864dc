// Stand-in for the UsbSerial library (com.felhr.usbserial), which the registry does not serve:
// the members the app calls, written from its callers.
package com.felhr.usbserial;

public interface UsbSerialInterface {

    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }
}
