/*
 * Boots the app process. onCreate loads AppSettings from preferences, installs a crash handler,
 * builds the dependency graph and then runs the setup steps that need the injected fields.
 * initInjection picks the API base URL and the HTTP log level and passes them, with the module
 * factories, to DaggerIxnerexComponent. It stores the result in the static appComponent and
 * injects this instance, which sets logTree, appVersionProvider, backgroundActivityTracker and
 * debugCredentialsProvider for the later steps. The protected create and init methods can be
 * overridden to replace a module or a setup step.
 */
package eu.ixnerex.brasterandroid;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import eu.ixnerex.brasterandroid.di.AppModule;
import eu.ixnerex.brasterandroid.di.CryptoModule2;
import eu.ixnerex.brasterandroid.di.LibraryModule;
import eu.ixnerex.brasterandroid.di.ReactiveStoreModule;
import eu.ixnerex.brasterandroid.di.ValidatorModule;
import eu.ixnerex.brasterandroid.init.AppInitKt;
import eu.ixnerex.brasterandroid.logout.LogoutLifecycleCallbacks;
import eu.ixnerex.brasterandroid.agreement.CredentialsListProvider;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.network.environment.Environment;
import eu.ixnerex.brasterandroid.network.environment.EnvironmentHolder;
import eu.ixnerex.brasterandroid.service.ApplicationVersionProvider;
import eu.ixnerex.brasterandroid.service.SystemVersion;
import eu.ixnerex.brasterandroid.util.log.DefaultLogTree;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.log.LogTree;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.DefaultLogger;
import io.fabric.sdk.android.Fabric;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import okhttp3.HttpUrl;
import okhttp3.logging.HttpLoggingInterceptor;

public class IxnerexApplication extends Application {
    /**
     * Set once per process by initInjection and read through Companion.getAppComponent, which
     * throws while it is still null.
     */
    public static AppComponent appComponent;
    public static final IxnerexApplication.Companion Companion = new IxnerexApplication.Companion(null);
    /**
     * Process-wide flags that default to false and are written and read only through the Companion
     * accessors.
     */
    private static boolean debugEnabled;
    private static boolean debugLogging;

    public LogoutLifecycleCallbacks backgroundActivityTracker;
    public DeviceController appTracker;
    public LogTree logTree;

    public CredentialsListProvider debugCredentialsProvider;

    public ApplicationVersionProvider appVersionProvider;

    public ExaminationDeviceManager wifiConnectionManager;
    /**
     * Built at the start of onCreate from the shared preferences named after the package.
     * buildApiUrl reads it, so it must exist before initInjection runs.
     */
    private AppSettings debugSettings;
    /**
     * Whatever default handler was installed before onCreate, possibly null; the crash handler
     * forwards to it after its own work.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Starts Fabric with the Crashlytics kits and its default logger; onCreate calls it right
     * after injection.
     */
    private final void initCrashlytics() {
        DefaultLogger crashlyticsKit = new DefaultLogger();
        Fabric.Builder builder = new Fabric.Builder(this);
        builder.logger(crashlyticsKit);
        builder.kits(new Crashlytics(), new CrashlyticsCore());
        Fabric.with(builder.build());
    }

    private final void initLogging() {
        // Timber sends each call to every planted tree, so log calls reach both the default tree
        // and the injected LogTree, which queues them on the LogBus.
        Timber.plant(new DefaultLogTree());
        LogTree tree = this.logTree;
        // logTree is set by inject(this), so calling this before initInjection throws
        // UninitializedPropertyAccessException.
        if (tree == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logTree");
        }

        Timber.plant(tree);
    }

    /**
     * If settings are loaded and isHardLogoutEnabled is true, the URL comes from getDemoUrl;
     * otherwise it is Settings.api.central_url. A string that does not parse throws
     * IllegalArgumentException, which aborts onCreate.
     */
    private final HttpUrl buildApiUrl() {
        HttpUrl.Companion companion = HttpUrl.Companion;
        AppSettings settings = this.debugSettings;
        String url;
        if (settings != null && settings.isHardLogoutEnabled()) {
            AppSettings currentSettings = this.debugSettings;
            if (currentSettings == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            url = currentSettings.getDemoUrl();
        } else {
            url = Settings.api.central_url;
        }

        Intrinsics.checkExpressionValueIsNotNull(url, "(if (debugSettings?.shou\u2026Settings.api.central_url)");
        HttpUrl httpUrl = companion.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException();
        } else {
            return httpUrl;
        }
    }

    /**
     * The component is stored statically before inject(this), so getAppComponent already works
     * while this instance's fields are being filled.
     */
    private final void initInjection() {
        Log.d("IxnerexApplication", "Initializing injection.");
        // Derived first because buildApiUrl depends on debugSettings, which onCreate sets before
        // calling this method.
        EnvironmentHolder environmentHolder = this.createLoggingConfig();
        DaggerIxnerexComponent.Builder builder = DaggerIxnerexComponent.builder();
        builder.environmentHolder(environmentHolder);
        builder.reactiveStoreModule(this.createSettingsModule());
        builder.cryptoModule(this.createSessionModule());
        builder.libraryModule(this.createEventProvider());
        builder.appModule(new AppModule(this));
        builder.validatorModule(this.createRemoteConfig());
        AppComponent component = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(component, "DaggerIxnerexComponent.b\u2026\n                .build()");
        appComponent = component;
        AppComponent currentComponent = appComponent;
        if (currentComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }

        // Fills the public fields through IxnerexApplicationInjector; onCreate reads several of
        // them right after this returns.
        currentComponent.inject(this);
    }

    /**
     * Logs one info line: "Running Example App ", then the provider's version, then " on " and the
     * SystemVersion text. It needs both the planted trees and the injected provider, so it runs
     * late in onCreate.
     */
    private final void logAppVersion() {
        StringBuilder builder = new StringBuilder("Running Example App ");
        ApplicationVersionProvider versionProvider = this.appVersionProvider;
        if (versionProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appVersionProvider");
        }

        Timber.i(builder.append(versionProvider.readApplicationVersion()).append(" on ").append(new SystemVersion()).toString());
    }

    /**
     * Bundles the API URL and the OkHttp logging level into the EnvironmentHolder that
     * initInjection passes to the component builder.
     */
    private final EnvironmentHolder createLoggingConfig() {
        HttpUrl url = this.buildApiUrl();
        String logLevel = Settings.api.log_level;
        Intrinsics.checkExpressionValueIsNotNull(logLevel, "Settings.api.log_level");
        // valueOf needs the exact name of a Level constant, such as NONE or BODY; any other text
        // throws IllegalArgumentException.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.valueOf(logLevel);
        Environment environment = new Environment(url, level);
        return new EnvironmentHolder(environment);
    }

    /**
     * Runs before onCreate. MultiDex has to be installed here, before any class in a secondary dex
     * file is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkParameterIsNotNull(base, "base");
        super.attachBaseContext(base);
        this.initMultiDex();
    }

    /**
     * ConfigProvider builds a new IxnerexMobileCVWrapperImpl each time its get is called.
     */
    protected LibraryModule createEventProvider() {
        return new LibraryModule(ConfigProvider.INSTANCE);
    }

    protected ValidatorModule createRemoteConfig() {
        return new ValidatorModule(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * Throws UninitializedPropertyAccessException until injection has set the manager.
     */
    public final ExaminationDeviceManager getWifiConnectionManager() {
        ExaminationDeviceManager manager = this.wifiConnectionManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wifiConnectionManager");
        }

        return manager;
    }

    /**
     * Installs LeakCanary for this process; like the other protected init methods, it can be
     * overridden to change or drop the step.
     */
    protected void initTracking() {
        com.squareup.leakcanary.LeakCanary.install(this);
    }

    /**
     * Initialises SoLoader for loading native libraries.
     */
    protected void initUpdates() {
        com.facebook.soloader.SoLoader.init(this, false);
    }

    protected void initMultiDex() {
        androidx.multidex.MultiDex.install(this);
    }

    protected void initLocalization() {
        AppInitKt.initialize(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Mode 0 is Context.MODE_PRIVATE. The settings are read before injection because
        // buildApiUrl needs them.
        this.debugSettings = new AppSettings(this.getSharedPreferences(this.getPackageName(), 0));
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before injection, so a crash in any later setup step still goes through the
        // logging handler, which copes with a null wifiConnectionManager.
        Thread.setDefaultUncaughtExceptionHandler(this.uncaughtExceptionHandler);
        // The order after this call matters. initLogging needs logTree, and the tracker, the
        // version provider and the credentials provider below are all injected fields.
        this.initInjection();
        this.initCrashlytics();
        this.initLogging();
        this.initTracking();
        this.initLocalization();
        this.initUpdates();
        LogoutLifecycleCallbacks tracker = this.backgroundActivityTracker;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundActivityTracker");
        }

        // Registered once per onCreate, after injection has supplied the tracker.
        tracker.register();
        this.logAppVersion();
        CredentialsListProvider credentialsProvider = this.debugCredentialsProvider;
        if (credentialsProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("debugCredentialsProvider");
        }

        // The base implementation only checks for null; a subclass can override it to act on the
        // injected credentials provider.
        this.onDebugCredentialsProvided(credentialsProvider);
    }

    protected ReactiveStoreModule createSettingsModule() {
        return new ReactiveStoreModule();
    }

    protected CryptoModule2 createSessionModule() {
        return new CryptoModule2();
    }

    protected void onDebugCredentialsProvided(CredentialsListProvider debugCredentialsProvider) {
        Intrinsics.checkParameterIsNotNull(debugCredentialsProvider, "debugCredentialsProvider");
    }

    /**
     * Static accessors for the shared component and the two debug flags, reachable without an
     * application instance.
     */
    public static final class Companion {
        public final AppComponent getAppComponent() {
            AppComponent component = IxnerexApplication.appComponent;
            if (component == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appComponent");
            }

            return component;
        }

        public final void setDebugLogging(boolean debugLogging) {
            IxnerexApplication.debugLogging = debugLogging;
        }

        public final boolean isDebugLogging() {
            return IxnerexApplication.debugLogging;
        }

        private Companion() {
        }

        /**
         * Used only to create the Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setDebugEnabled(boolean debugEnabled) {
            IxnerexApplication.debugEnabled = debugEnabled;
        }

        public final boolean isDebugEnabled() {
            return IxnerexApplication.debugEnabled;
        }
    }

    // Logs the crash and ends the running examination before handing over to the previous handler
    private final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public final void uncaughtException(Thread thread, Throwable throwable) {
            Timber.e(throwable, "Uncaught Exception is " + throwable);
            ExaminationDeviceManager manager = IxnerexApplication.this.wifiConnectionManager;
            // The manager is still null if the crash happens before injection, so the examination
            // is ended only once the manager exists, with the current time as the end time.
            if (manager != null) {
                ExaminationDeviceManager.onEndExamination$default(manager, System.currentTimeMillis(), false, 2, null);
            }
            Thread.UncaughtExceptionHandler handler = IxnerexApplication.this.defaultExceptionHandler;
            if (handler != null) {
                // When no handler was installed before onCreate, the crash is only logged here.
                handler.uncaughtException(thread, throwable);
            }

        }
    }

    /**
     * A new handler is created for each instance, but onCreate installs it process-wide.
     */
    public IxnerexApplication() {
        this.uncaughtExceptionHandler = new LoggingExceptionHandler();
    }
}
