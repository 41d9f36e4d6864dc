/*
 * Turns static Settings values and AppSettings debug options into device objects for injection.
 * provideDeviceTweaks assembles a DeviceConfig from wifi, examination, USB and firmware settings
 * plus injected helpers. provideConnection then combines that config with the device address and
 * Android system services into a DeviceController. The two frame-count methods expose single
 * AppSettings values, and provideMatrix binds the interface to its implementation. The module
 * keeps no state of its own; each call reads the settings again.
 */
package eu.ixnerex.brasterandroid.injection.provider;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.devicetoken.repository.ExaminationTokenGateway;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.blackframe.BlackFrameChecker;
import eu.ixnerex.brasterandroid.matrix.MatrixVerificationSource;
import eu.ixnerex.brasterandroid.matrix.MatrixVerificationSourceImpl;
import eu.ixnerex.device.DeviceConfig;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.firmware.Firmware;
import eu.ixnerex.firmware.FirmwareInfo;
import eu.ixnerex.firmware.FirmwareType;
import eu.ixnerex.a.protocol.FourPartVersion;
import eu.ixnerex.wifi.ConnectionChecker;
import eu.ixnerex.image.model.ImageCreator;

public final class DeviceModule {

    /**
     * Returns the minimum frames count from AppSettings; provideDeviceTweaks reads the same value
     * directly rather than through this method.
     */
    public final int provideFirstDebugValue(AppSettings debugSettings) {
        return debugSettings.getMinimumFramesCount();
    }

    /**
     * Returns the optimum frames count; provideDeviceTweaks also reads it directly instead of
     * calling this method.
     */
    public final int provideSecondDebugValue(AppSettings debugSettings) {
        return debugSettings.getOptimumFramesCount();
    }

    public final DeviceConfig provideDeviceTweaks(BlackFrameChecker cooldownDetector, ImageCreator imageFactory,
                                     AppSettings debugSettings, ExaminationTokenGateway deviceProxyRepository) {
        // Builds a new config on each call from positional arguments, so swapping two Settings
        // values of the same type here changes their meaning without a compile error. The wifi
        // retry delay fills two slots, one slot receives null, and the same token gateway fills
        // three consecutive slots. Firmware info is built inside this call, so a firmware setting
        // that cannot be parsed makes provideDeviceTweaks throw.
        return new DeviceConfig(
                Settings.wifi.connection_timeout,
                Settings.wifi.socket_timeout,
                Settings.examination.timeout,
                cooldownDetector,
                imageFactory,
                Settings.wifi.retry_delay,
                Settings.wifi.speed_test_image_amount,
                debugSettings.getMinimumFramesCount(),
                debugSettings.getOptimumFramesCount(),
                Settings.examination.interval,
                Settings.examination.start_timeout,
                Settings.examination.stop_timeout,
                Settings.wifi.retry_delay,
                Settings.wifi.retry_timeout,
                debugSettings.isPrecheckEnabled(),
                debugSettings.isRestoreEnabled(),
                debugSettings.isLogoutNotificationEnabled(),
                debugSettings.isUsbSupported(),
                createFirmwareInfo(),
                null,
                deviceProxyRepository,
                deviceProxyRepository,
                deviceProxyRepository,
                Settings.wifi.heartbeat_timeout,
                Settings.wifi.heartbeat_interval,
                Settings.usb.usb_marker
        );
    }

    public final DeviceController provideConnection(Context context, WifiManager wifiManager,
                                       ConnectivityManager connectivityManager, UsbManager usbManager,
                                       ConnectionChecker connectionChecker, DeviceConfig deviceTweaks) {
        // Address and port come from static Settings, so every controller built here targets the
        // same device endpoint; each call creates a new controller.
        return new DeviceController(Settings.device.ip_address, Settings.device.port, deviceTweaks, context, wifiManager, connectivityManager, usbManager, connectionChecker);
    }

    /**
     * Builds firmware descriptors for MCU, WiFi and legacy WiFi from Settings, each with a
     * four-part version and a CRC parsed from text, then bundles them with packet sizes and update
     * and reboot timeouts.
     */
    private FirmwareInfo createFirmwareInfo() {

        // Long.parseLong accepts only a decimal long; any other CRC text throws
        // NumberFormatException, which propagates out through provideDeviceTweaks.
        Firmware mcu = new Firmware(
                FirmwareType.MCU,
                new FourPartVersion(
                        Settings.firmware.mcu.version.major,
                        Settings.firmware.mcu.version.minor,
                        Settings.firmware.mcu.version.revision,
                        Settings.firmware.mcu.version.build
                ),
                Long.parseLong(Settings.firmware.mcu.crc32)
        );
        Firmware wiFi = new Firmware(
                FirmwareType.WIFI,
                new FourPartVersion(
                        Settings.firmware.wifi.version.major,
                        Settings.firmware.wifi.version.minor,
                        Settings.firmware.wifi.version.revision,
                        Settings.firmware.wifi.version.build
                ),
                Long.parseLong(Settings.firmware.wifi.crc32)
        );
        Firmware legacy = new Firmware(
                FirmwareType.WIFI_LEGACY,
                new FourPartVersion(
                        Settings.firmware.wifi_legacy.version.major,
                        Settings.firmware.wifi_legacy.version.minor,
                        Settings.firmware.wifi_legacy.version.revision,
                        Settings.firmware.wifi_legacy.version.build
                ),
                Long.parseLong(Settings.firmware.wifi_legacy.crc32)
        );
        return new FirmwareInfo(
                mcu,
                wiFi,
                legacy,
                Settings.firmware.default_packet_size,
                Settings.firmware.custom_packet_size,
                Settings.firmware.update_timeout,
                Settings.firmware.reboot_timeout
        );

    }

    /**
     * Returns the injected implementation unchanged, so requests for MatrixVerificationSource get
     * whatever instance the MatrixVerificationSourceImpl binding supplies.
     */
    public final MatrixVerificationSource provideMatrix(MatrixVerificationSourceImpl matrix) {
        return matrix;
    }
}
