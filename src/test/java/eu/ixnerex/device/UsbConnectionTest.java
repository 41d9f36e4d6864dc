/*
 * Connects a controller to a CameraStandIn over a simulated USB cable and reads the device
 * information. A Robolectric UsbDevice with serial "0001" is registered with the shadow
 * UsbManager, and the camera's USB line is plugged into UsbSerialDevice. The controller is then
 * switched to USB, told to listen for the cable, and asked to connect. The test idles the main
 * looper until a DeviceInfo output and a device model are present, then checks protocol 2.0 and
 * model "BRA-0001".
 */
package eu.ixnerex.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.felhr.usbserial.UsbSerialDevice;

import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.a.protocol.MajorMinorVersion;
import eu.ixnerex.stubs.device.CameraStandIn;
import eu.ixnerex.wifi.ConnectionType;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UsbConnectionTest {

    @After
    public void unplug() {
        // Undoes the plug made in the test, after every test, including a failed one.
        UsbSerialDevice.plug(null);
    }

    @Test
    public void connectsOverUsbAndReadsTheDeviceInformation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Shadow.newInstanceOf builds the device without running its constructor, which is why its
        // name and serial reader are set by reflection.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        // The serial reader gives "0001" whatever package name asks.
        ReflectionHelpers.setField(device, "mSerialNumberReader", new IUsbSerialReader.Stub() {
            @Override public String getSerial(String packageName) { return "0001"; }
        });
        // The second argument true registers the device with permission already granted.
        shadowOf(context.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, true);
        UsbSerialDevice.plug(new CameraStandIn(token -> false).usbLine());
        DeviceController controller = DeviceLink.controller((index, ssid) -> null, new ArrayList<>(), null, true);
        // as in the app, where the controller is made long before: its first handler (offline) clears the connection data
        for (int i = 0; i < 400 && controller.getStateSubscription() == null; i++) Thread.sleep(50);
        // These three calls come after the wait above; made before it, the connection data they
        // set would be cleared by the first handler.
        controller.setUsbEnabled(true);
        controller.setConnectionData(ConnectionType.USB, null, null);
        controller.disconnectWifi(); // starts listening for the cable, as ExaminationDeviceManager does

        // Subscribed before connectUsb, so a DeviceInfo sent at once is still recorded.
        TestObserver<DeviceRecord> info = controller.getOutputs().filter(it -> it instanceof DeviceInfo).test();
        controller.connectUsb().subscribe();
        // Up to 400 rounds of 50 ms, about 20 seconds. Under Robolectric, work posted to the main
        // looper runs on the test thread only when the looper is idled, so each round idles it
        // before sleeping.
        for (int i = 0; i < 400 && (info.valueCount() == 0 || controller.getDeviceModel() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(new MajorMinorVersion(2, 0), ((DeviceInfo) info.values().get(0)).getProtocolVersion());
        assertEquals("BRA-0001", controller.getDeviceModel());
    }
}
