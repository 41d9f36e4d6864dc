/*
 * Dagger module that hands the Application, and objects derived from it, to the object graph:
 * contexts, file directories, shared preferences, resources, system services and values read from
 * AppConfig. None of the providers except the main Handler is scoped, so Dagger calls them again
 * for each injection. A few also bind interfaces to implementations: Clock to SystemClock2 and
 * ConnectionChecker to NetworkBinder. LogoutTimer and the debugMode flag are built from
 * AppSettings, and LogoutTimer also gets the SharedPreferences provided here.
 */
package eu.ixnerex.brasterandroid.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.usb.UsbManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.LayoutInflater
import dagger.Module
import dagger.Provides
import dagger.Reusable
import eu.ixnerex.brasterandroid.AppConfig
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.logout.LogoutTimer
import eu.ixnerex.brasterandroid.settings.AppSettings
import eu.ixnerex.brasterandroid.wifi.binding.NetworkBinder
import eu.ixnerex.wifi.ConnectionChecker
import eu.ixnerex.core.Clock
import eu.ixnerex.core.SystemClock2
import java.io.File
import javax.inject.Named

@Module
class AppModule(private val application: Application) {

	@Provides
	fun provideApplication(): Application {
		return application
	}

	@Provides
	fun provideContext(): Context {
		// Returns the same object as provideApplication, so an injected Context is always the
		// application context, never an activity.
		return application
	}

	@Provides
	fun provideBaseUrl(): String {
		// This binding has no qualifier, so any String injected without @Named receives this base
		// URL.
		return AppConfig.uploadModes.baseUrl
	}

	@Provides
	@Named("secondaryBaseUrl")
	fun provideSecondaryBaseUrl(): String {
		return AppConfig.uploadModes.secondaryBaseUrl
	}

	@Provides
	@Named("configName")
	fun provideConfigName(): String {
		return AppConfig.preferenceKeys.configName
	}

	@Named("versionCode")
	@Provides
	fun createVersionCode(): Int? {
		// Declared nullable, so anything injecting versionCode must handle a missing value.
		return AppConfig.DeviceInfo.version
	}

	@Named("versionName")
	@Provides
	fun createVersionName(): String? {
		return AppConfig.DeviceInfo.subRevision
	}

	@Provides
	@Named("patientManualPath")
	fun createPatientManualPath(): String {
		// The localized file name is appended directly to manualFileBase; no separator is inserted
		// between them.
		return AppConfig.portalUrls.manualFileBase + application.resources.getString(R.string.manual_file_name)
	}

	@Provides
	fun provideFilesDir(): File {
		return application.filesDir
	}

	@Provides
	@Named("externalFilesDir")
	fun provideExternalFilesDir(): File? {
		// getExternalFilesDir returns null when shared storage is unavailable, hence the nullable
		// File.
		return application.getExternalFilesDir(null)
	}

	@Provides
	fun provideSharedPreferences(): SharedPreferences {
		// The preferences file is named after the package, so every consumer of this binding reads
		// and writes the same file.
		return application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
	}

	@Provides
	fun createResources(): Resources {
		return application.resources
	}

	@Provides
	fun createSystemClock(realClock: SystemClock2): Clock {
		// Binds the Clock interface to SystemClock2, which Dagger must itself be able to
		// construct.
		return realClock
	}

	@Provides
	fun createLayoutInflater() = LayoutInflater.from(application)

	@Provides
	fun createLogoutTimer(debugSettings: AppSettings, sharedPreferences: SharedPreferences): LogoutTimer {
		return LogoutTimer(application, debugSettings, sharedPreferences)
	}

	@Provides
	@Named("debugMode")
	fun createDebugMode(debugSettings: AppSettings): Boolean {
		// Re-read from AppSettings on each injection because this provider is unscoped.
		return debugSettings.isPrecheckEnabled
	}

	@Provides
	@Reusable
	fun createMainHandler(): Handler {
		// @Reusable lets Dagger cache this Handler but does not promise a single instance; every
		// instance posts to the main looper.
		return Handler(Looper.getMainLooper())
	}

	@Provides
	fun createLocationManager(): LocationManager {
		return application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
	}

	@Provides
	fun createWifiManager(): WifiManager {
		return application.getSystemService(Context.WIFI_SERVICE) as WifiManager
	}

	@Provides
	fun createUsbManager(): UsbManager {
		return application.getSystemService(Context.USB_SERVICE) as UsbManager
	}

	@Provides
	fun hasUsbHostFeature(): Boolean {
		// Unqualified Boolean binding, so a Boolean injected without @Named gets this USB host
		// check rather than debugMode.
		return application.packageManager.hasSystemFeature(PackageManager.FEATURE_USB_HOST)
	}

	@Provides
	fun createVibrator(): Vibrator {
		return application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
	}

	@Provides
	fun createConnectivityManager(): ConnectivityManager {
		return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	}

	@Provides
	fun provideConnectionChecker(networkBinder: NetworkBinder): ConnectionChecker = networkBinder

}
