/*
 * Gathers the app's fixed settings into groups of immutable holders, built once when AppConfig is
 * first loaded. Most groups copy values out of ConfigurationItem's nested groups; a few are
 * literals written here, and PortalUrls and AppSettings derive from Settings. The nested classes
 * AppSettings, DeviceInfo and RefreshConfig hold their own static fields, which the JVM
 * initializes only when that nested class is first used, not together with AppConfig. Readers take
 * the public final fields directly; nothing changes after initialization.
 */
package eu.ixnerex.brasterandroid;

/**
 * The app's configuration groups, read as static values by the code. Values come from
 * ConfigurationItem where it holds them; the manual is fetched from the server, which points at
 * this machine (Settings.api.central_url). Times are in seconds.
 */
public final class AppConfig {
    public static final int DEFAULT_BREAST_SIZE = 3;

    /**
     * maxAge takes ConfigurationItem's server timeoutSeconds unchanged; no conversion happens
     * between the two.
     */
    public static final ServerSettings serverSettings = new ServerSettings(ConfigurationItem.serverSettings.timeoutSeconds);
    /**
     * Literals in constructor order: timeoutSeconds 30, connectionTimeoutSeconds 30,
     * retryDelaySeconds 3; these do not come from ConfigurationItem.
     */
    public static final ScanSettings scanSettings = new ScanSettings(30, 30, 3);
    /**
     * Matched by constructor position: packageDirectory receives uploadFolder and
     * mockCheckExamination receives compress.
     */
    public static final StorageSettings storageSettings =
            new StorageSettings(ConfigurationItem.storageSettings.uploadFolder, ConfigurationItem.storageSettings.compress);
    /**
     * cycleDay receives batchSize and periodStart receives keepLast, by position.
     */
    public static final RetentionSettings retentionSettings =
            new RetentionSettings(ConfigurationItem.retentionSettings.batchSize, ConfigurationItem.retentionSettings.keepLast);
    /**
     * attempts, delay and backoff pass through in the same order and with the same names.
     */
    public static final RetrySettings retrySettings = new RetrySettings(ConfigurationItem.retrySettings.attempts,
            ConfigurationItem.retrySettings.delay, ConfigurationItem.retrySettings.backoff);
    /**
     * The default is read from the marker nested in ConfigurationItem's retention group.
     */
    public static final CacheSettings cacheSettings = new CacheSettings(ConfigurationItem.retentionSettings.marker.sentinel);
    /**
     * defaultCableConnection is fixed at false here rather than read from ConfigurationItem.
     */
    public static final AccessFlags accessFlags = new AccessFlags(false);
    /**
     * baseUrl receives manualMode and secondaryBaseUrl receives tempMode, by position.
     */
    public static final UploadModes uploadModes =
            new UploadModes(ConfigurationItem.uploadModes.manualMode, ConfigurationItem.uploadModes.tempMode);
    public static final PreferenceKeys preferenceKeys = new PreferenceKeys("ixnerex_config");
    /**
     * Plain concatenation: central_url must end in a slash, or its last path segment and files run
     * together. The result always ends in a slash, so a file name can be appended directly.
     */
    public static final PortalUrls portalUrls = new PortalUrls(Settings.api.central_url + "files/manual/");

    /**
     * The holders keep boxed Integer and Boolean values as given, so a null from the source is
     * stored and only fails where a reader unboxes it.
     */
    public static final class ServerSettings {
        public final Integer maxAge;

        public ServerSettings(Integer maxAge) {
            this.maxAge = maxAge;
        }
    }

    public static final class ScanSettings {
        public final Integer timeoutSeconds;
        public final Integer connectionTimeoutSeconds;
        public final Integer retryDelaySeconds;

        public ScanSettings(Integer timeoutSeconds, Integer connectionTimeoutSeconds, Integer retryDelaySeconds) {
            this.timeoutSeconds = timeoutSeconds;
            this.connectionTimeoutSeconds = connectionTimeoutSeconds;
            this.retryDelaySeconds = retryDelaySeconds;
        }
    }

    public static final class StorageSettings {
        public final String packageDirectory;
        public final boolean mockCheckExamination;

        public StorageSettings(String packageDirectory, boolean mockCheckExamination) {
            this.packageDirectory = packageDirectory;
            this.mockCheckExamination = mockCheckExamination;
        }
    }

    public static final class RetentionSettings {
        public final Integer cycleDay;
        public final Integer periodStart;

        public RetentionSettings(Integer cycleDay, Integer periodStart) {
            this.cycleDay = cycleDay;
            this.periodStart = periodStart;
        }
    }

    public static final class RetrySettings {
        public final Integer attempts;
        public final Integer delay;
        public final Integer backoff;

        public RetrySettings(Integer attempts, Integer delay, Integer backoff) {
            this.attempts = attempts;
            this.delay = delay;
            this.backoff = backoff;
        }
    }

    public static final class CacheSettings {
        public final Integer defaultValue;

        public CacheSettings(Integer defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static final class AccessFlags {
        public final Boolean defaultCableConnection;

        public AccessFlags(Boolean defaultCableConnection) {
            this.defaultCableConnection = defaultCableConnection;
        }
    }

    public static final class UploadModes {
        public final String baseUrl;
        public final String secondaryBaseUrl;

        public UploadModes(String baseUrl, String secondaryBaseUrl) {
            this.baseUrl = baseUrl;
            this.secondaryBaseUrl = secondaryBaseUrl;
        }
    }

    public static final class PreferenceKeys {
        public final String configName;

        public PreferenceKeys(String configName) {
            this.configName = configName;
        }
    }

    public static final class PortalUrls {
        public final String manualFileBase;

        public PortalUrls(String manualFileBase) {
            this.manualFileBase = manualFileBase;
        }
    }

    /**
     * deviceTag is set on first access to AppConfig.AppSettings and holds
     * Settings.validation.offline_exam_limit.
     */
    public static final class AppSettings {
        public static final Integer deviceTag = Settings.validation.offline_exam_limit;
    }

    public static final class DeviceInfo {
        public static final Integer version = ConfigurationItem.appSettings.releaseTag.releaseInfo.build;
        /**
         * Joins three numbers with dots in major, minor, patch order: 2, 1 and 0 give 2.1.0.
         * String concatenation writes a null part as the text null.
         */
        public static final String subRevision = ConfigurationItem.appSettings.releaseTag.releaseInfo.major + "."
                + ConfigurationItem.appSettings.releaseTag.releaseInfo.minor + "."
                + ConfigurationItem.appSettings.releaseTag.releaseInfo.patch;
    }

    /**
     * interval is read from ConfigurationItem.pollSettings.timeout on first use of RefreshConfig.
     */
    public static final class RefreshConfig {
        public static final Integer interval = ConfigurationItem.pollSettings.timeout;
    }

    /**
     * Bounds and defaults for height and weight input in each unit system. A height is a whole
     * part (TOTAL) plus a fractional part (DECIMAL).
     */
    public static final class Bmi {
        public static final class Height {
            /**
             * Whole part 1 to 2 and a part 0 to 99, a hundred steps per whole unit; the defaults
             * are whole 1 and part 65.
             */
            public static final class Metric {
                public static final int MIN_TOTAL = 1;
                public static final int MAX_TOTAL = 2;
                public static final int DEFAULT_TOTAL = 1;
                public static final int MIN_DECIMAL = 0;
                public static final int MAX_DECIMAL = 99;
                public static final int DEFAULT_DECIMAL = 65;
            }

            /**
             * Whole part 3 to 7 and a part 0 to 11, twelve steps per whole unit; the defaults are
             * 5 and 5.
             */
            public static final class Imperial {
                public static final int MIN_TOTAL = 3;
                public static final int MAX_TOTAL = 7;
                public static final int DEFAULT_TOTAL = 5;
                public static final int MIN_DECIMAL = 0;
                public static final int MAX_DECIMAL = 11;
                public static final int DEFAULT_DECIMAL = 5;
            }
        }

        public static final class Weight {
            public static final class Metric {
                public static final int MIN = 30;
                public static final int MAX = 200;
                public static final int DEFAULT = 65;
            }

            /**
             * Each imperial weight value is its metric counterpart times 2.2 (30 → 66, 200 → 440,
             * 65 → 143), so both systems cover the same span.
             */
            public static final class Imperial {
                public static final int MIN = 66;
                public static final int MAX = 440;
                public static final int DEFAULT = 143;
            }
        }
    }
}
