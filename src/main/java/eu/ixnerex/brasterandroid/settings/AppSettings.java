/*
 * Holds application settings copied once, at construction, from the static values grouped under
 * Settings, and exposes them through getters. The constructor reads each Settings value in turn,
 * runs the Kotlin null check on it, then unboxes it into a final field. A null at any step aborts
 * construction with that check's message. Because the values are copied, later changes to Settings
 * do not reach an existing instance. The boolean flags are non-final fields read by the
 * is-getters.
 */
package eu.ixnerex.brasterandroid.settings;

import android.content.SharedPreferences;

import eu.ixnerex.brasterandroid.Settings;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {

    /**
     * Holds the String that Settings.api.demo_url referred to when the instance was built.
     */
    private final String demoUrl;
    /**
     * The int fields are final and set only in the constructor, each from the Settings entry with
     * the matching name.
     */
    private final int hardLogoutTimeout;
    private final int lockTimeout;
    private final int minimumFramesCount;
    private final int optimumFramesCount;
    private final int timeToRepeat;
    private final int timeToRestore;

    private boolean acclimatizationEnabled;
    private boolean examValidationEnabled;
    private boolean frameCountingEnabled;
    private boolean hardLogoutEnabled;
    private boolean logoutNotificationEnabled;
    private boolean offlineExamLimited;
    private boolean precheckEnabled;
    private boolean restoreEnabled;
    private boolean softLogoutEnabled;
    private boolean touchdownEnabled;
    private boolean usbSupported;
    private boolean connectionDetailsEnabled;
    private boolean speedTestDisabled;
    private final int softLogoutTimeout;

    /**
     * Values are read in a fixed order, so the first null Settings entry decides which check
     * throws. For example, a null lock_timeout throws before soft_logout_timeout is read.
     */
    public AppSettings(SharedPreferences preferences) {
        // Some values are only checked for presence and not kept.
        Integer logoutNotificationTimeout = Settings.background.logout_notification_timeout;
        // The check throws with the quoted expression text as its message, before intValue could
        // throw a bare NullPointerException on a null Integer.
        Intrinsics.checkExpressionValueIsNotNull(logoutNotificationTimeout, "Settings.background.logout_notification_timeout");
        logoutNotificationTimeout.intValue();
        Integer lockTimeout = Settings.background.lock_timeout;
        Intrinsics.checkExpressionValueIsNotNull(lockTimeout, "Settings.background.lock_timeout");
        // Unboxed to a primitive, so the field keeps this number even if
        // Settings.background.lock_timeout is later reassigned.
        this.lockTimeout = lockTimeout.intValue();
        Integer softLogoutTimeout = Settings.background.soft_logout_timeout;
        Intrinsics.checkExpressionValueIsNotNull(softLogoutTimeout, "Settings.background.soft_logout_timeout");
        // Follows the same copy-at-construction rule as lockTimeout. The soft and hard logout
        // timeouts are held as separate values.
        this.softLogoutTimeout = softLogoutTimeout.intValue();
        Integer hardLogoutTimeout = Settings.background.hard_logout_timeout;
        Intrinsics.checkExpressionValueIsNotNull(hardLogoutTimeout, "Settings.background.hard_logout_timeout");
        this.hardLogoutTimeout = hardLogoutTimeout.intValue();
        Integer touchdownTimeout = Settings.examination.touchdown_timeout;
        Intrinsics.checkExpressionValueIsNotNull(touchdownTimeout, "Settings.examination.touchdown_timeout");
        touchdownTimeout.intValue();
        Integer minimumFramesCount = Settings.examination.minimum_frames_count;
        Intrinsics.checkExpressionValueIsNotNull(minimumFramesCount, "Settings.examination.minimum_frames_count");
        // minimumFramesCount and optimumFramesCount are copied independently, and no ordering
        // between them is checked here.
        this.minimumFramesCount = minimumFramesCount.intValue();
        Integer optimumFramesCount = Settings.examination.optimum_frames_count;
        Intrinsics.checkExpressionValueIsNotNull(optimumFramesCount, "Settings.examination.optimum_frames_count");
        this.optimumFramesCount = optimumFramesCount.intValue();
        Integer acclimatizationTime = Settings.acclimatization.acclimatization_time;
        Intrinsics.checkExpressionValueIsNotNull(acclimatizationTime, "Settings.acclimatization.acclimatization_time");
        acclimatizationTime.intValue();
        Integer timeToRestore = Settings.restore.time_to_restore;
        Intrinsics.checkExpressionValueIsNotNull(timeToRestore, "Settings.restore.time_to_restore");
        // Both timeToRestore and timeToRepeat come from Settings.restore.
        this.timeToRestore = timeToRestore.intValue();
        Integer timeToRepeat = Settings.restore.time_to_repeat;
        Intrinsics.checkExpressionValueIsNotNull(timeToRepeat, "Settings.restore.time_to_repeat");
        this.timeToRepeat = timeToRepeat.intValue();
        Boolean supportUsb = Settings.usb.support_usb;
        Intrinsics.checkExpressionValueIsNotNull(supportUsb, "Settings.usb.support_usb");
        supportUsb.booleanValue();
        String demoUrl = Settings.api.demo_url;
        // A null demo_url throws here, but an empty string passes, since only null is tested.
        Intrinsics.checkExpressionValueIsNotNull(((Object) demoUrl), "Settings.api.demo_url");
        this.demoUrl = demoUrl;
        Integer offlineExamLimit = Settings.validation.offline_exam_limit;
        Intrinsics.checkExpressionValueIsNotNull(offlineExamLimit, "Settings.validation.offline_exam_limit");
        offlineExamLimit.intValue();
    }

    public final String getDemoUrl() {
        return this.demoUrl;
    }

    public final int getHardLogoutTimeout() {
        return this.hardLogoutTimeout;
    }

    public final int getLockTimeout() {
        return this.lockTimeout;
    }

    public final int getMinimumFramesCount() {
        return this.minimumFramesCount;
    }

    public final int getOptimumFramesCount() {
        return this.optimumFramesCount;
    }

    public final boolean isAcclimatizationEnabled() {
        return this.acclimatizationEnabled;
    }

    public final boolean isExamValidationEnabled() {
        return this.examValidationEnabled;
    }

    public final boolean isFrameCountingEnabled() {
        return this.frameCountingEnabled;
    }

    public final boolean isHardLogoutEnabled() {
        return this.hardLogoutEnabled;
    }

    public final boolean isLogoutNotificationEnabled() {
        return this.logoutNotificationEnabled;
    }

    public final boolean isOfflineExamLimited() {
        return this.offlineExamLimited;
    }

    public final boolean isPrecheckEnabled() {
        return this.precheckEnabled;
    }

    public final boolean isRestoreEnabled() {
        return this.restoreEnabled;
    }

    public final boolean isSoftLogoutEnabled() {
        return this.softLogoutEnabled;
    }

    public final boolean isTouchdownEnabled() {
        return this.touchdownEnabled;
    }

    public final boolean isUsbSupported() {
        return this.usbSupported;
    }

    public final boolean isConnectionDetailsEnabled() {
        return this.connectionDetailsEnabled;
    }

    public final boolean isSpeedTestDisabled() {
        return this.speedTestDisabled;
    }

    public final int getSoftLogoutTimeout() {
        return this.softLogoutTimeout;
    }

    public final int getTimeToRepeat() {
        return this.timeToRepeat;
    }

    public final int getTimeToRestore() {
        return this.timeToRestore;
    }
}
