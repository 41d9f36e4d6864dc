/*
 * Builds a FirmwareUpdateHelper whose MCU, WIFI and WIFI_LEGACY firmware all require version
 * 1.2.3.4. It checks that protocol 1.4 is refused with a BlacklistedFirmwareException while 2.0
 * passes, and that the helper reports the bundled MCU firmware as newer only for device versions
 * below 1.2.3.4.
 */
package eu.ixnerex.firmware;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eu.ixnerex.a.protocol.FourPartVersion;
import eu.ixnerex.a.protocol.MajorMinorVersion;
import eu.ixnerex.device.error.FirmwareException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private final FourPartVersion required = new FourPartVersion(1, 2, 3, 4);
    private final FirmwareUpdateHelper helper = new FirmwareUpdateHelper(RuntimeEnvironment.getApplication(),
            new FirmwareInfo(new Firmware(FirmwareType.MCU, required, 1L), new Firmware(FirmwareType.WIFI, required, 2L),
                    new Firmware(FirmwareType.WIFI_LEGACY, required, 3L), 512, 1024, 10, 60));

    @Test
    public void anOldProtocolIsRefusedAndACurrentOneAccepted() {
        // 1.4 must end in a BlacklistedFirmwareException, while 2.0 must emit true.
        helper.checkProtocolVersion(new MajorMinorVersion(1, 4)).test().assertError(FirmwareException.BlacklistedFirmwareException.class);
        helper.checkProtocolVersion(new MajorMinorVersion(2, 0)).test().assertValue(true);
    }

    @Test
    public void onlyAnOlderDeviceFirmwareNeedsTheUpdate() {
        assertTrue(helper.isFirmwareNewerThan(FirmwareType.MCU, new FourPartVersion(1, 2, 3, 3)));
        assertTrue(helper.isFirmwareNewerThan(FirmwareType.MCU, new FourPartVersion(0, 9, 9, 9)));
        // An equal version gives false, so the helper must report an update only for a strictly
        // older device version.
        assertFalse(helper.isFirmwareNewerThan(FirmwareType.MCU, required));
        assertFalse(helper.isFirmwareNewerThan(FirmwareType.MCU, new FourPartVersion(1, 3, 0, 0)));
    }
}
