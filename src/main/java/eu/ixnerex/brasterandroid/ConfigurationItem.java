/*
 * Holds the program's built-in default settings as public static final constants, each an instance
 * of one of the nested holder classes declared below. Every holder class copies its constructor
 * arguments into public final fields and has no other behavior, so once class initialization
 * finishes the values cannot change and callers read them directly, e.g.
 * ConfigurationItem.scanSettings.batchSize. The constants are built in textual order when the
 * class is first initialized, and the static block between colorTheme and cacheDurations runs at
 * that point. Several constructors take more arguments than they keep, so a value passed in a
 * position with no matching field is discarded and cannot be read back.
 */
package eu.ixnerex.brasterandroid;

// Built-in default configuration values
public final class ConfigurationItem {

    /**
     * Arguments map by position to timeoutSeconds, authMode, baseUrl, token, clientId and
     * clientSecret, and all six are stored, so timeoutSeconds reads 30 and authMode reads "NONE".
     */
    public static final ServerSettings serverSettings =
            new ServerSettings(30, "NONE", "https://central.vendor.example", "", "client", "CLIENT_SECRET_PLACEHOLDER");

    /**
     * The five strings map in order to termsPage, accountUrl, hcpUrl, siteUrl and wwwUrl;
     * termsPage is a bare word while the other four are absolute https URLs.
     */
    public static final PortalUrls portalUrls =
            new PortalUrls("terms", "https://myaccount.vendor.example", "https://hcpportal.vendor.example", "https://vendor.example/", "https://www.vendor.example/");

    /**
     * Only the first argument becomes DebugFlags.enabled, so debugFlags.enabled reads false; the
     * constructor drops the second false.
     */
    public static final DebugFlags debugFlags =
            new DebugFlags(false, false);

    /**
     * Only ten of these seventeen arguments survive, and the mapping is traced at the ScanSettings
     * constructor; for example, threadCount reads 1 from the sixth slot, not from the leading 1.
     */
    public static final ScanSettings scanSettings =
            new ScanSettings(1, false, "^BRA-.*", "", 10, 1, 20, 3, 30, 30, 3, 2, true, 1600, 5, 5000, 100);

    public static final AccessFlags accessFlags =
            new AccessFlags(true, false);

    /**
     * Only the host and port 6666 are kept; the trailing 5, 10, 5 and 3 have no fields to land in.
     */
    public static final NetworkAddress networkAddress =
            new NetworkAddress("192.168.1.1", 6666, 5, 10, 5, 3);

    /**
     * Stored in order as attempts 18, delay 105 and backoff 30.
     */
    public static final RetrySettings retrySettings =
            new RetrySettings(18, 105, 30);

    /**
     * Though the field is named networkPolicy, it holds an AppPolicy. Throttle and session values
     * are reached through networkPolicy.network, and sync and upload values through
     * networkPolicy.transfer; for example, networkPolicy.transfer.upload.chunkCount reads 10.
     */
    public static final AppPolicy networkPolicy =
            new AppPolicy(
                    new NetworkPolicy(
                            new ThrottleSettings(0, 800, 60),
                            new SessionSettings(0, 1800, 132)
                    ),
                    new TransferPolicy(
                            new SyncSettings(0, 3, 1, 0, 99, 60),
                            new UploadSettings(0, 10, 5, 0, 11, 3)
                    )
            );

    public static final PageSize pageSize =
            new PageSize(100);

    /**
     * The first five integers go to maxAgeDays 29, maxCount 10, cleanupInterval 60, batchSize 3
     * and keepLast 12, and the nested DefaultValue makes marker.sentinel read -1.
     */
    public static final RetentionSettings retentionSettings =
            new RetentionSettings(29, 10, 60, 3, 12, new DefaultValue(-1));

    /**
     * All eleven arguments are stored; the positional mapping is traced at the StorageSettings
     * constructor.
     */
    public static final StorageSettings storageSettings =
            new StorageSettings(25, 15, 10, 15, 15, 10, 1000, "Vendor/touchdowns", "uploads", false, 3);

    public static final CacheSettings cacheSettings =
            new CacheSettings(360);

    /**
     * The constructor discards the leading 10 and keeps only the name.
     */
    public static final ColorTheme colorTheme =
            new ColorTheme(10, "GREEN");

    static {
        // Constructed but never stored
        new Placeholder(0, 10);
    }

    /**
     * Read as shortTtl 90, mediumTtl 120, longTtl 86400 and maxTtl 3024000, stored as given with
     * no ordering check between them.
     */
    public static final CacheDurations cacheDurations =
            new CacheDurations(90, 120, 86400, 3024000);

    /**
     * Stored as columns 30, rows 50 and spacing 1.
     */
    public static final LayoutSettings layoutSettings =
            new LayoutSettings(30, 50, 1);

    /**
     * Stored as manualMode "manual" and tempMode "manual_tmp".
     */
    public static final UploadModes uploadModes =
            new UploadModes("manual", "manual_tmp");

    /**
     * Stored as interval 120 and timeout 60.
     */
    public static final PollSettings pollSettings =
            new PollSettings(120, 60);

    /**
     * Stored as level 3, maxFileSize 5242880 and the datePattern string, all unchanged.
     */
    public static final LogSettings logSettings =
            new LogSettings(3, 5242880, "YYMMdd:HHmmss.SSS");

    /**
     * Each of the three tag objects pairs an id string with a four-part number set. The four bare
     * integers after them become timeoutMs 1400, maxSize 500, retryCount 30 and sessionLimit 120
     * by position, and the BackoffPolicy gives initialDelay 1, maxDelay 20 and factor 0.5.
     */
    public static final AppSettings appSettings =
            new AppSettings(
                    new BuildTag(
                            "1544497539",
                            new BuildInfo(19, 6, 1, 16761)
                    ),
                    new ReleaseTag(
                            "3239414860",
                            new ReleaseInfo(19, 6, 3, 17957)
                    ),
                    new DeviceTag(
                            "9874233",
                            new DeviceInfo(2, 0, 0, 0)
                    ),
                    1400, 500, 30, 120,
                    new BackoffPolicy(1, 20, 0.5)
            );

    /**
     * Top-level application settings. The fields are boxed Integer and the constructor copies
     * arguments without checks, so an instance built with null would make a caller that unboxes
     * the field throw NullPointerException.
     */
    public static final class AppSettings {
        public final BuildTag buildTag;
        public final ReleaseTag releaseTag;
        public final DeviceTag deviceTag;
        public final Integer timeoutMs;
        public final Integer maxSize;
        public final Integer retryCount;
        public final Integer sessionLimit;
        public final BackoffPolicy backoffPolicy;
        public AppSettings(BuildTag buildTag, ReleaseTag releaseTag, DeviceTag deviceTag, Integer timeoutMs, Integer maxSize, Integer retryCount, Integer sessionLimit, BackoffPolicy backoffPolicy) {
            this.buildTag = buildTag;
            this.releaseTag = releaseTag;
            this.deviceTag = deviceTag;
            this.timeoutMs = timeoutMs;
            this.maxSize = maxSize;
            this.retryCount = retryCount;
            this.sessionLimit = sessionLimit;
            this.backoffPolicy = backoffPolicy;
        }
    }

    /**
     * Pairs an id string with its BuildInfo; for example, appSettings.buildTag.buildInfo.build
     * reads 16761.
     */
    public static final class BuildTag {
        public final String buildId;
        public final BuildInfo buildInfo;
        public BuildTag(String buildId, BuildInfo buildInfo) {
            this.buildId = buildId;
            this.buildInfo = buildInfo;
        }
    }

    /**
     * Holds a four-part number. BuildInfo and ReleaseInfo have the same shape but are distinct
     * types, so one cannot be passed where the other is expected.
     */
    public static final class BuildInfo {
        public final Integer major;
        public final Integer minor;
        public final Integer patch;
        public final Integer build;
        public BuildInfo(Integer major, Integer minor, Integer patch, Integer build) {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
            this.build = build;
        }
    }

    /**
     * Pairs releaseId with ReleaseInfo; appSettings.releaseTag.releaseInfo.patch reads 3.
     */
    public static final class ReleaseTag {
        public final String releaseId;
        public final ReleaseInfo releaseInfo;
        public ReleaseTag(String releaseId, ReleaseInfo releaseInfo) {
            this.releaseId = releaseId;
            this.releaseInfo = releaseInfo;
        }
    }

    public static final class ReleaseInfo {
        public final Integer major;
        public final Integer minor;
        public final Integer patch;
        public final Integer build;
        public ReleaseInfo(Integer major, Integer minor, Integer patch, Integer build) {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
            this.build = build;
        }
    }

    /**
     * Pairs deviceId with DeviceInfo, following the same pattern as BuildTag and ReleaseTag.
     */
    public static final class DeviceTag {
        public final String deviceId;
        public final DeviceInfo deviceInfo;
        public DeviceTag(String deviceId, DeviceInfo deviceInfo) {
            this.deviceId = deviceId;
            this.deviceInfo = deviceInfo;
        }
    }

    /**
     * Holds four integers copied as given; in appSettings, version is 2 and the other three are 0.
     */
    public static final class DeviceInfo {
        public final Integer version;
        public final Integer revision;
        public final Integer subRevision;
        public final Integer flags;
        public DeviceInfo(Integer version, Integer revision, Integer subRevision, Integer flags) {
            this.version = version;
            this.revision = revision;
            this.subRevision = subRevision;
            this.flags = flags;
        }
    }

    /**
     * Holds initialDelay, maxDelay and a Double factor. Nothing in this class computes a delay
     * from them, so readers apply the values themselves.
     */
    public static final class BackoffPolicy {
        public final Integer initialDelay;
        public final Integer maxDelay;
        public final Double factor;
        public BackoffPolicy(Integer initialDelay, Integer maxDelay, Double factor) {
            this.initialDelay = initialDelay;
            this.maxDelay = maxDelay;
            this.factor = factor;
        }
    }

    /**
     * The maximum file size is an Integer, so any value a caller sets is limited to
     * Integer.MAX_VALUE.
     */
    public static final class LogSettings {
        public final Integer level;
        public final Integer maxFileSize;
        public final String datePattern;
        public LogSettings(Integer level, Integer maxFileSize, String datePattern) {
            this.level = level;
            this.maxFileSize = maxFileSize;
            this.datePattern = datePattern;
        }
    }

    /**
     * Holds two integers with no check relating interval to timeout.
     */
    public static final class PollSettings {
        public final Integer interval;
        public final Integer timeout;
        public PollSettings(Integer interval, Integer timeout) {
            this.interval = interval;
            this.timeout = timeout;
        }
    }

    /**
     * Holds two plain strings; nothing here ties them to any enum or checks their values.
     */
    public static final class UploadModes {
        public final String manualMode;
        public final String tempMode;
        public UploadModes(String manualMode, String tempMode) {
            this.manualMode = manualMode;
            this.tempMode = tempMode;
        }
    }

    /**
     * Holds three integers copied without range checks, so zero or negative values pass through
     * unchanged.
     */
    public static final class LayoutSettings {
        public final Integer columns;
        public final Integer rows;
        public final Integer spacing;
        public LayoutSettings(Integer columns, Integer rows, Integer spacing) {
            this.columns = columns;
            this.rows = rows;
            this.spacing = spacing;
        }
    }

    /**
     * Each TTL is an independent Integer, and no code here enforces shortTtl <= mediumTtl <=
     * longTtl <= maxTtl.
     */
    public static final class CacheDurations {
        public final Integer shortTtl;
        public final Integer mediumTtl;
        public final Integer longTtl;
        public final Integer maxTtl;
        public CacheDurations(Integer shortTtl, Integer mediumTtl, Integer longTtl, Integer maxTtl) {
            this.shortTtl = shortTtl;
            this.mediumTtl = mediumTtl;
            this.longTtl = longTtl;
            this.maxTtl = maxTtl;
        }
    }

    /**
     * Accepts two integers and keeps neither, because the class has no fields; an instance carries
     * no data.
     */
    public static final class Placeholder {
        public Placeholder(Integer spare1, Integer spare2) {
        }
    }

    /**
     * The constructor ignores its integer argument and keeps only the name.
     */
    public static final class ColorTheme {
        public final String name;
        public ColorTheme(Integer spare, String name) {
            this.name = name;
        }
    }

    /**
     * Holds a single integer, which cacheSettings sets to 360.
     */
    public static final class CacheSettings {
        public final Integer maxAge;
        public CacheSettings(Integer maxAge) {
            this.maxAge = maxAge;
        }
    }

    /**
     * The only holder here that mixes integers, strings and a Boolean in one constructor, which
     * makes its argument order the easiest to get wrong.
     */
    public static final class StorageSettings {
        public final Integer maxFiles;
        public final Integer maxSlots;
        public final Integer pageLimit;
        public final Integer folderDepth;
        public final Integer cacheSlots;
        public final Integer bufferSize;
        public final Integer maxSizeMb;
        public final String bucketName;
        public final String uploadFolder;
        public final Boolean compress;
        public final Integer quota;
        /**
         * Order matters here. In storageSettings, 25 becomes maxFiles, 15 maxSlots, 10 pageLimit,
         * 15 folderDepth, 15 cacheSlots, 10 bufferSize and 1000 maxSizeMb, followed by the two
         * strings, compress false and quota 3. Swapping two Integer arguments still compiles, so a
         * mistake would go unnoticed.
         */
        public StorageSettings(Integer maxFiles, Integer maxSlots, Integer pageLimit, Integer folderDepth,
                       Integer cacheSlots, Integer bufferSize, Integer maxSizeMb,
                       String bucketName, String uploadFolder, Boolean compress, Integer quota) {
            this.maxFiles = maxFiles;
            this.maxSlots = maxSlots;
            this.pageLimit = pageLimit;
            this.folderDepth = folderDepth;
            this.cacheSlots = cacheSlots;
            this.bufferSize = bufferSize;
            this.maxSizeMb = maxSizeMb;
            this.bucketName = bucketName;
            this.uploadFolder = uploadFolder;
            this.compress = compress;
            this.quota = quota;
        }
    }

    /**
     * Groups five integers with a DefaultValue wrapper, reached as
     * retentionSettings.marker.sentinel.
     */
    public static final class RetentionSettings {
        public final Integer maxAgeDays;
        public final Integer maxCount;
        public final Integer cleanupInterval;
        public final Integer batchSize;
        public final Integer keepLast;
        public final DefaultValue marker;
        public RetentionSettings(Integer maxAgeDays, Integer maxCount, Integer cleanupInterval, Integer batchSize, Integer keepLast, DefaultValue marker) {
            this.maxAgeDays = maxAgeDays;
            this.maxCount = maxCount;
            this.cleanupInterval = cleanupInterval;
            this.batchSize = batchSize;
            this.keepLast = keepLast;
            this.marker = marker;
        }
    }

    /**
     * Wraps one integer; retentionSettings supplies -1.
     */
    public static final class DefaultValue {
        public final Integer sentinel;
        public DefaultValue(Integer sentinel) {
            this.sentinel = sentinel;
        }
    }

    /**
     * Holds a single size, which pageSize sets to 100.
     */
    public static final class PageSize {
        public final Integer size;
        public PageSize(Integer size) {
            this.size = size;
        }
    }

    /**
     * Groups one NetworkPolicy and one TransferPolicy, and has no behavior of its own.
     */
    public static final class AppPolicy {
        public final NetworkPolicy network;
        public final TransferPolicy transfer;
        public AppPolicy(NetworkPolicy network, TransferPolicy transfer) {
            this.network = network;
            this.transfer = transfer;
        }
    }

    /**
     * Groups sync and upload settings under one reference.
     */
    public static final class TransferPolicy {
        public final SyncSettings sync;
        public final UploadSettings upload;
        public TransferPolicy(SyncSettings sync, UploadSettings upload) {
            this.sync = sync;
            this.upload = upload;
        }
    }

    public static final class UploadSettings {
        public final Integer offset;
        public final Integer chunkCount;
        public final Integer fileLimit;
        public final Integer delay;
        public final Integer maxSize;
        public final Integer retryCount;
        /**
         * In the default policy this yields offset 0, chunkCount 10, fileLimit 5, delay 0, maxSize
         * 11 and retryCount 3.
         */
        public UploadSettings(Integer offset, Integer chunkCount, Integer fileLimit, Integer delay, Integer maxSize, Integer retryCount) {
            this.offset = offset;
            this.chunkCount = chunkCount;
            this.fileLimit = fileLimit;
            this.delay = delay;
            this.maxSize = maxSize;
            this.retryCount = retryCount;
        }
    }

    public static final class SyncSettings {
        public final Integer offset;
        public final Integer threads;
        public final Integer priority;
        public final Integer delay;
        public final Integer limit;
        public final Integer interval;
        /**
         * In the default policy this yields offset 0, threads 3, priority 1, delay 0, limit 99 and
         * interval 60.
         */
        public SyncSettings(Integer offset, Integer threads, Integer priority, Integer delay, Integer limit, Integer interval) {
            this.offset = offset;
            this.threads = threads;
            this.priority = priority;
            this.delay = delay;
            this.limit = limit;
            this.interval = interval;
        }
    }

    /**
     * Groups throttle and session settings.
     */
    public static final class NetworkPolicy {
        public final ThrottleSettings throttle;
        public final SessionSettings session;
        public NetworkPolicy(ThrottleSettings throttle, SessionSettings session) {
            this.throttle = throttle;
            this.session = session;
        }
    }

    public static final class SessionSettings {
        public final Integer idleStart;
        public final Integer idleLimit;
        public final Integer refreshInterval;
        /**
         * In the default policy this yields idleStart 0, idleLimit 1800 and refreshInterval 132.
         */
        public SessionSettings(Integer idleStart, Integer idleLimit, Integer refreshInterval) {
            this.idleStart = idleStart;
            this.idleLimit = idleLimit;
            this.refreshInterval = refreshInterval;
        }
    }

    public static final class ThrottleSettings {
        public final Integer initialDelay;
        public final Integer maxDelay;
        public final Integer step;
        /**
         * In the default policy this yields initialDelay 0, maxDelay 800 and step 60.
         */
        public ThrottleSettings(Integer initialDelay, Integer maxDelay, Integer step) {
            this.initialDelay = initialDelay;
            this.maxDelay = maxDelay;
            this.step = step;
        }
    }

    /**
     * Holds three integers stored in the order attempts, delay, backoff.
     */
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

    public static final class NetworkAddress {
        public final String host;
        public final Integer port;
        /**
         * Only host and port are stored; the four spare integers are accepted and dropped.
         */
        public NetworkAddress(String host, Integer port, Integer spare1, Integer spare2, Integer spare3, Integer spare4) {
            this.host = host;
            this.port = port;
        }
    }

    /**
     * Holds two independent Booleans, and nothing here stops both from being true at once.
     */
    public static final class AccessFlags {
        public final Boolean allowGuest;
        public final Boolean requireLogin;
        public AccessFlags(Boolean allowGuest, Boolean requireLogin) {
            this.allowGuest = allowGuest;
            this.requireLogin = requireLogin;
        }
    }

    public static final class ScanSettings {
        public final Integer threadCount;
        public final Integer batchSize;
        public final Integer sessionTimeout;
        public final Integer idleTimeout;
        public final Integer maxAttempts;
        public final Integer queueSize;
        public final Integer chunkSize;
        public final Integer maxItems;
        public final Integer maxBytes;
        public final Integer pollLimit;
        /**
         * Only the parameters with matching fields are stored. For scanSettings, workers 1,
         * enabledFlag false, the pattern and label strings, spare1 10, spare2 3 and spare3 true
         * are dropped. That leaves threadCount 1, batchSize 20, sessionTimeout 30, idleTimeout 30,
         * maxAttempts 3, queueSize 2, chunkSize 1600, maxItems 5, maxBytes 5000 and pollLimit 100.
         */
        public ScanSettings(Integer workers, Boolean enabledFlag, String pattern, String label, Integer spare1, Integer threadCount, Integer batchSize, Integer spare2, Integer sessionTimeout, Integer idleTimeout, Integer maxAttempts, Integer queueSize, Boolean spare3, Integer chunkSize, Integer maxItems, Integer maxBytes, Integer pollLimit) {
            this.threadCount = threadCount;
            this.batchSize = batchSize;
            this.sessionTimeout = sessionTimeout;
            this.idleTimeout = idleTimeout;
            this.maxAttempts = maxAttempts;
            this.queueSize = queueSize;
            this.chunkSize = chunkSize;
            this.maxItems = maxItems;
            this.maxBytes = maxBytes;
            this.pollLimit = pollLimit;
        }
    }

    public static final class DebugFlags {
        public final Boolean enabled;
        /**
         * Only enabled is kept; the spare Boolean is ignored.
         */
        public DebugFlags(Boolean enabled, Boolean spare) {
            this.enabled = enabled;
        }
    }

    public static final class PortalUrls {
        public final String termsPage;
        public final String accountUrl;
        public final String hcpUrl;
        public final String siteUrl;
        public final String wwwUrl;
        /**
         * All five strings are stored as given, without URL parsing or validation.
         */
        public PortalUrls(String termsPage, String accountUrl, String hcpUrl, String siteUrl, String wwwUrl) {
            this.termsPage = termsPage;
            this.accountUrl = accountUrl;
            this.hcpUrl = hcpUrl;
            this.siteUrl = siteUrl;
            this.wwwUrl = wwwUrl;
        }
    }

    public static final class ServerSettings {
        public final Integer timeoutSeconds;
        public final String authMode;
        public final String baseUrl;
        public final String token;
        public final String clientId;
        public final String clientSecret;
        /**
         * All six arguments are stored without checks, so empty or null strings pass through as
         * given.
         */
        public ServerSettings(Integer timeoutSeconds, String authMode, String baseUrl, String token, String clientId, String clientSecret) {
            this.timeoutSeconds = timeoutSeconds;
            this.authMode = authMode;
            this.baseUrl = baseUrl;
            this.token = token;
            this.clientId = clientId;
            this.clientSecret = clientSecret;
        }
    }
}
