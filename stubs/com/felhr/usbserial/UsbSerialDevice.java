// Stand-in for the UsbSerial library's serial port (com.felhr.usbserial.UsbSerialDevice), which the
// registry does not serve. There is no USB hardware here: the port's far end is whatever serial
// device stand-in is plugged in with plug(); written bytes go to it and its replies come back
// through the read callback.
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class UsbSerialDevice implements UsbSerialInterface {

    /** The device end of the serial line. */
    public interface Line {
        /** Called when the port opens; the device writes its replies to {@code toHost}. */
        void open(UsbReadCallback toHost);

        void receive(byte[] data);

        void close();
    }

    private static volatile Line plugged;

    private final Line line;
    private boolean open;
    private UsbReadCallback callback;

    protected UsbSerialDevice(Line line) {
        this.line = line;
    }

    /** Plugs a serial device stand-in into the (only) USB port; null unplugs it. */
    public static void plug(Line line) {
        plugged = line;
    }

    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        Line line = plugged;
        return line == null ? null : new UsbSerialDevice(line);
    }

    public boolean open() {
        // Always succeeds here; the library's open returns false when the USB device cannot be
        // opened.
        open = true;
        return true;
    }

    public boolean isOpen() {
        return open;
    }

    public int read(UsbReadCallback mCallback) {
        callback = mCallback;
        line.open(mCallback);
        return 0;
    }

    public void write(byte[] buffer) {
        if (open) line.receive(buffer);
    }

    public void close() {
        if (open) line.close();
        open = false;
        callback = null;
    }

    /**
     * These line settings are ignored here, while the library sends them to the USB chip; the
     * plugged Line gets the bytes whatever they are.
     */
    public void setBaudRate(int baudRate) {
    }

    public void setDataBits(int dataBits) {
    }

    public void setStopBits(int stopBits) {
    }

    public void setParity(int parity) {
    }

    public void setFlowControl(int flowControl) {
    }
}
