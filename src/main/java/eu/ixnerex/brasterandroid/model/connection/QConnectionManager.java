/*
 * Answers connectivity questions on Android Q and later. It reads the active Network's
 * capabilities from ConnectivityManager and the current SSID from WifiManager. A Wi-Fi network
 * counts as the device's own when its trimmed SSID contains "BRA-"; any other Wi-Fi is foreign.
 * Two deferred streams combine these transport checks with the stored mobile data limit and the
 * offline exam setting, so each subscription re-reads the current state. No state is kept between
 * calls.
 */
package eu.ixnerex.brasterandroid.model.connection;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import eu.ixnerex.core.WifiExtensionsKt;

import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimit;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitReadException;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitWriteException;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitService;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.NetworkState;

import io.reactivex.Observable;

import kotlin.NoWhenBranchMatchedException;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class QConnectionManager {

    private final MobileDataLimitService mobileDataLimitRepository;
    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;
    private final AppSettings debugSettings;

    public QConnectionManager(
            MobileDataLimitService mobileDataLimitRepository,
            ConnectivityManager connectivityManager,
            WifiManager wifiManager,
            AppSettings debugSettings) {
        this.mobileDataLimitRepository = mobileDataLimitRepository;
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
        this.debugSettings = debugSettings;
    }

    private String getSsid() {
        // requireNonNull turns a missing trimmed SSID into a NullPointerException instead of
        // returning null.
        return Objects.requireNonNull(WifiExtensionsKt.getTrimmedSSID(this.wifiManager.getConnectionInfo()));
    }

    /**
     * Returns null when there is no active network, and both transport checks then report false.
     */
    private NetworkCapabilities getActiveCapabilities() {
        Network network = getActiveNetwork();

        if (network != null) {
            return connectivityManager.getNetworkCapabilities(network);
        } else {
            return null;
        }
    }

    private int getMobileDataLimitValue() {
        return mobileDataLimitRepository.loadMobileDataLimit();
    }

    /**
     * Can throw MissingSsidException without declaring it, through isBraWifi. isOnForeignWifi,
     * getConnectedSsid and isConnectedTo can therefore throw it as well.
     */
    private boolean isBraConnected() {
        return isBraWifi(this.wifiManager.getConnectionInfo());
    }

    private boolean hasCellularTransport() {
        NetworkCapabilities capabilities = getActiveCapabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /**
     * Reloads the stored integer code and maps it to a DataLimit on every call; nothing is cached
     * here.
     */
    private DataLimit getMobileDataLimit() {
        return DataLimit.FACTORY.fromCode(getMobileDataLimitValue());
    }

    private boolean hasWifiTransport() {
        NetworkCapabilities capabilities = getActiveCapabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public boolean isOnForeignWifi() {
        // Short-circuits, so the SSID is read only when the active network has Wi-Fi transport.
        return hasWifiTransport() && !isBraConnected();
    }

    /**
     *
     * @return Observable containing true, or an error when the mobile data limit is not set yet or limits mobile data
     */
    public Observable<Boolean> observeOnlineAllowed() {
        // Deferred so transports and settings are read on each subscription. Foreign Wi-Fi gives
        // true unless offline exam limiting is on; BRA- Wi-Fi, mobile data or forced limiting checks
        // the limit; anything else gives true.
        return Observable.defer(() -> (isOnForeignWifi() && !debugSettings.isOfflineExamLimited())
                        ?
                Observable.just(true)
                        :
                        (hasWifiTransport() || hasCellularTransport() || debugSettings.isOfflineExamLimited())
                                ?
                            Observable.defer(() -> {
                                // This log line calls getMobileDataLimit, and the switch calls it
                                // again, so the limit is loaded twice per subscription.
                                timber.log.Timber.d("Mobile data limit value: " + getMobileDataLimit());
                                    // Example: on mobile data with NO_LIMIT stored, the stream
                                    // emits true. With LIMIT_MOBILE_DATA, it errors with
                                    // DataLimitWriteException. With UNKNOWN, it errors with
                                    // DataLimitReadException.
                                    switch (getMobileDataLimit()) {
                                        case UNKNOWN:
                                            return Observable.error(new DataLimitReadException("Mobile data limit value not set yet"));
                                        case LIMIT_MOBILE_DATA:
                                            return Observable.error(new DataLimitWriteException("User need to allow action on mobile data"));
                                        case NO_LIMIT:
                                            return Observable.just(true);
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }})
                        :
                Observable.just(true)
        );
    }

    /**
     * Any Wi-Fi, including BRA- Wi-Fi, gives ONLINE without a limit check unless offline exam
     * limiting is on. Cellular transport, or limiting on with any transport, gives ONLINE only for
     * NO_LIMIT and LIMIT for every other value. No transport gives OFFLINE. Unlike
     * observeOnlineAllowed, this stream never errors on the limit value.
     */
    public Observable<NetworkState> observeConnectionStatus() {
        return Observable.defer(() -> hasWifiTransport() && !debugSettings.isOfflineExamLimited() ?
                Observable.just(NetworkState.ONLINE)
                    :
                hasCellularTransport() || debugSettings.isOfflineExamLimited() ?
                    Observable.defer(() -> {
                            switch (getMobileDataLimit()) {
                                case NO_LIMIT:
                                    return Observable.just(NetworkState.ONLINE);
                                default:
                                    return Observable.just(NetworkState.LIMIT);
                            }
                        })
                    :
                Observable.just(NetworkState.OFFLINE));
    }

    public Network getActiveNetwork() {
        return this.connectivityManager.getActiveNetwork();
    }


    /**
     * Logs the current connection info, then throws NoSuchElementException when the connected
     * Wi-Fi is not a BRA- network.
     */
    public String getConnectedSsid() {
        if (!isBraConnected()) {
            timber.log.Timber.d("Available ConnectionInfo " + this.wifiManager.getConnectionInfo());
            timber.log.Timber.w("No connected Ixnerex from WifiManager");
            throw new NoSuchElementException();
        }
        return getSsid();
    }

    /**
     * Only NoSuchElementException is caught, so a non-BRA- network gives false, while a
     * MissingSsidException still reaches the caller. The argument goes through stripQuotes before
     * an exact, case-sensitive equals.
     */
    public boolean isConnectedTo(String ssid) {
        boolean result = false;
        try {
            String value = getConnectedSsid();
            //noinspection ConstantConditions
            result = value.equals(WifiExtensionsKt.stripQuotes(ssid));
        } catch (NoSuchElementException ignored) { }
        return result;
    }

    // Determine whether on the SSID there is an identifier pointing to the Ixnerex device
    private boolean isBraWifi(WifiInfo info) {
        // A null SSID throws MissingSsidException with no throws clause. Otherwise the test is a
        // case-sensitive substring match, so "xBRA-1" counts but "bra-1" does not.
        if (WifiExtensionsKt.getTrimmedSSID(info) == null) throw sneakyThrow(new MissingSsidException());
        String ssid = WifiExtensionsKt.getTrimmedSSID(info);
        return ssid != null && ssid.contains("BRA-");
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
