/*
 * Holds the settings and collaborators that DeviceStateMachine reads each time it builds a handler
 * for a DeviceState. Every value is set once in a constructor and exposed through plain getters.
 * The ingredient list is the one field that can be replaced later, through setIngredients. The
 * state machine calls these getters inside transition rather than caching them, so a replaced list
 * reaches the next Scanning handler. A second constructor takes a bit mask that lets callers leave
 * out the ingredient list.
 */
package eu.ixnerex.device;

import eu.ixnerex.image.collector.ImageFilter;
import eu.ixnerex.firmware.FirmwareInfo;
import eu.ixnerex.a.protocol.ConfigurationData;
import eu.ixnerex.image.model.ImageCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DeviceConfig {

    /**
     * Passed as the device identifier to most handlers the state machine builds, including both
     * Wi-Fi connection variants, USB connecting, initialisation, validation, configuration and
     * continuous capture.
     */
    private final long deviceId;

    /**
     * In the state machine this is read only together with imageCount, to derive the
     * transmission-test duration as imageCount * intervalMillis / 1000 with truncation; for
     * example 10 images at 500 ms give 5.
     */
    private final long intervalMillis;
    private final long cooldownMillis;
    /**
     * cooldownMillis, this filter and imageFactory together configure the CooldownDevice handler
     * built for the Brewing state.
     */
    private final ImageFilter cooldownDetector;
    private final ImageCreator imageFactory;

    /**
     * timeout, expectedImages and interval feed the TouchdownStartState built for Rinsing;
     * expectedImages also goes to the Cooling and Draining handlers, so changing it affects three
     * states.
     */
    private final long timeout;
    private final int imageCount;
    /**
     * Passed to ImageCollectionState for Draining alongside expectedImages, as a separate count.
     */
    private final int requiredImages;
    private final int expectedImages;
    private final int interval;
    /**
     * Shared by the Heating and Cooling handlers, so both touchdown stages get the same limit.
     */
    private final long timeoutSeconds;
    /**
     * Each of these three limits goes to one handler: collection to Draining, shutdown to
     * Calibrating, buffer flush to Cleaning.
     */
    private final long collectionTimeout;
    private final long shutdownTimeout;
    private final long bufferFlushTimeout;
    private final boolean sticky;
    /**
     * buttonEnabled, wifiEnabled and usbEnabled are read once, when a DeviceStateMachine is
     * constructed, to build the validation helper that its handlers share.
     */
    private final boolean buttonEnabled;

    private final boolean wifiEnabled;
    private final boolean usbEnabled;

    private final FirmwareInfo firmwareInfo;

    /**
     * The only non-final field; it is null when the mask constructor omits it, and
     * DeviceConfigurator receives whatever reference is current when the Scanning handler is
     * created.
     */
    private List<ConfigurationData> ingredients;
    private final DeviceControllerApi ingredientsRepository;
    /**
     * Both token collaborators are handed to the Brewing, Rinsing and Standby handlers.
     */
    private final TokenProvider tokenRepository;
    private final NotificationSink lastTokenRepository;
    private final long sessionTimeout;
    /**
     * Passed to DeviceConfigurator for the Scanning state.
     */
    private final int heartbeatInterval;
    private final boolean debugMode;

    /**
     * Stores every argument as given, with no checks; the list reference itself is kept, so later
     * changes the caller makes to that list are visible through getIngredients.
     */
    public DeviceConfig(long deviceId, long intervalMillis, long cooldownMillis, ImageFilter cooldownDetector, ImageCreator imageFactory, long timeout, int imageCount, int requiredImages, int expectedImages, int interval, long timeoutSeconds, long collectionTimeout, long shutdownTimeout, long bufferFlushTimeout, boolean sticky, boolean buttonEnabled, boolean wifiEnabled, boolean usbEnabled, FirmwareInfo firmwareInfo, List<ConfigurationData> list, DeviceControllerApi deviceIngredientsRepostiory, TokenProvider tokenRepository, NotificationSink lastTokenRepository, long sessionTimeout, int heartbeatInterval, boolean debugMode) {
        this.deviceId = deviceId;
        this.intervalMillis = intervalMillis;
        this.cooldownMillis = cooldownMillis;
        this.cooldownDetector = cooldownDetector;
        this.imageFactory = imageFactory;
        this.timeout = timeout;
        this.imageCount = imageCount;
        this.requiredImages = requiredImages;
        this.expectedImages = expectedImages;
        this.interval = interval;
        this.timeoutSeconds = timeoutSeconds;
        this.collectionTimeout = collectionTimeout;
        this.shutdownTimeout = shutdownTimeout;
        this.bufferFlushTimeout = bufferFlushTimeout;
        this.sticky = sticky;
        this.buttonEnabled = buttonEnabled;
        this.wifiEnabled = wifiEnabled;
        this.usbEnabled = usbEnabled;
        this.firmwareInfo = firmwareInfo;
        this.ingredients = list;
        this.ingredientsRepository = deviceIngredientsRepostiory;
        this.tokenRepository = tokenRepository;
        this.lastTokenRepository = lastTokenRepository;
        this.sessionTimeout = sessionTimeout;
        this.heartbeatInterval = heartbeatInterval;
        this.debugMode = debugMode;
    }

    // Bit 19 of the mask marks the ingredient list as omitted, which then defaults to null
    public /* synthetic */ DeviceConfig(long deviceId, long intervalMillis, long cooldownMillis, ImageFilter imageFilter, ImageCreator imageFactory, long timeout, int imageCount, int requiredImages, int expectedImages, int interval, long timeoutSeconds, long collectionTimeout, long shutdownTimeout, long bufferFlushTimeout, boolean sticky, boolean buttonEnabled, boolean wifiEnabled, boolean usbEnabled, FirmwareInfo firmwareInfo, List list, DeviceControllerApi deviceControllerApi, TokenProvider tokenProvider, NotificationSink notificationSink, long sessionTimeout, int heartbeatInterval, boolean debugMode, int i, DefaultConstructorMarker marker) {
        // Only the ingredient list depends on the mask, and every other argument is forwarded
        // unchanged; a mask of 524288 (1 << 19) gives a null list even when a list is passed,
        // while a mask of 0 keeps it.
        this(deviceId, intervalMillis, cooldownMillis, imageFilter, imageFactory, timeout, imageCount, requiredImages, expectedImages, interval, timeoutSeconds, collectionTimeout, shutdownTimeout, bufferFlushTimeout, sticky, buttonEnabled, wifiEnabled, usbEnabled, firmwareInfo, (i & 524288) != 0 ? null : list, deviceControllerApi, tokenProvider, notificationSink, sessionTimeout, heartbeatInterval, debugMode);
    }

    public final long getDeviceId() {
        return this.deviceId;
    }

    public final long getIntervalMillis() {
        return this.intervalMillis;
    }

    public final long getCooldownMillis() {
        return this.cooldownMillis;
    }

    public final ImageFilter getCooldownDetector() {
        return this.cooldownDetector;
    }

    public final ImageCreator getImageFactory() {
        return this.imageFactory;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final int getImageCount() {
        return this.imageCount;
    }

    public final int getRequiredImages() {
        return this.requiredImages;
    }

    public final int getExpectedImages() {
        return this.expectedImages;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final long getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public final long getCollectionTimeout() {
        return this.collectionTimeout;
    }

    public final long getShutdownTimeout() {
        return this.shutdownTimeout;
    }

    public final long getBufferFlushTimeout() {
        return this.bufferFlushTimeout;
    }

    public final boolean isSticky() {
        return this.sticky;
    }

    public final boolean isButtonEnabled() {
        return this.buttonEnabled;
    }

    public final boolean isWifiEnabled() {
        return this.wifiEnabled;
    }

    public final boolean isUsbEnabled() {
        return this.usbEnabled;
    }

    public final FirmwareInfo getFirmwareInfo() {
        return this.firmwareInfo;
    }

    /**
     * May return null, either from the mask constructor or after setIngredients(null).
     */
    public final List<ConfigurationData> getIngredients() {
        return this.ingredients;
    }

    /**
     * Only transitions that run after this call read the new reference.
     */
    public final void setIngredients(List<ConfigurationData> list) {
        this.ingredients = list;
    }

    public final DeviceControllerApi getIngredientsRepository() {
        return this.ingredientsRepository;
    }

    public final TokenProvider getTokenRepository() {
        return this.tokenRepository;
    }

    public final NotificationSink getLastTokenRepository() {
        return this.lastTokenRepository;
    }

    public final long getSessionTimeout() {
        return this.sessionTimeout;
    }

    public final int getHeartbeatInterval() {
        return this.heartbeatInterval;
    }

    public final boolean isDebugMode() {
        return this.debugMode;
    }
}
