/*
 * Decides whether the device is on an Ixnerex Wi-Fi network (an SSID starting with "BRA-") and
 * whether network work may go ahead under the stored mobile data limit. Network lookups go through
 * NetworkProvider. When a connected network's SSID cannot be read, WifiManager connection info is
 * the fallback. A NoSuchElementException is the shared signal for "no Ixnerex network", and the
 * boolean helpers turn it into false. Both public Observables are deferred, so each subscription
 * re-reads connectivity, the offline-exam flag from AppSettings and the limit code from
 * MobileDataLimitService.
 */
package eu.ixnerex.brasterandroid.network2;

import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import eu.ixnerex.brasterandroid.model.connection.MissingSsidException;
import eu.ixnerex.brasterandroid.model.connection.NetworkUnavailableException;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimit;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitReadException;
import eu.ixnerex.brasterandroid.session2.datalimit.DataLimitWriteException;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitService;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.NetworkState;
import eu.ixnerex.core.WifiExtensionsKt;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class IxnerexConnectionChecker {
    private final NetworkProvider networkProvider;
    private final WifiManager wifiManager;
    /**
     * Source of the stored mobile data limit as an int code, which getMobileDataLimit turns into a
     * DataLimit.
     */
    private final MobileDataLimitService mobileDataLimitRepository;
    /**
     * Its isOfflineExamLimited flag skips the plain Wi-Fi shortcut and forces the data-limit
     * branch in both Observables, even with no cellular connection.
     */
    private final AppSettings debugSettings;

    public IxnerexConnectionChecker(MobileDataLimitService mobileDataLimitRepository,
                                    WifiManager wifiManager,
                                    NetworkProvider networkProvider,
                                    AppSettings debugSettings) {
        this.mobileDataLimitRepository = mobileDataLimitRepository;
        this.wifiManager = wifiManager;
        this.networkProvider = networkProvider;
        this.debugSettings = debugSettings;
    }

    /**
     * Used only after an SSID could not be read from a NetworkInfo. The log call evaluates
     * getWifiSsid, so this throws NoSuchElementException unless WifiManager reports a BRA- SSID.
     * Only then is the first connected Wi-Fi network returned.
     */
    private Network fallbackWifiNetwork() {
        timber.log.Timber.d("Found Ixnerex ssid from WifiManager " + getWifiSsid());
        return getWifiNetwork();
    }

    private Network getWifiNetwork() {
        return networkProvider.findWifiNetwork();
    }

    /**
     * Throws NoSuchElementException unless Wi-Fi is enabled and the current SSID starts with
     * "BRA-", so callers never get a non-Ixnerex SSID from here.
     */
    private String getWifiSsid() {
        if (isIxnerexWifiEnabled()) {
            return Objects.requireNonNull(WifiExtensionsKt.getTrimmedSSID(wifiManager.getConnectionInfo()));
        } else {
            timber.log.Timber.d("Available ConnectionInfo " + wifiManager.getConnectionInfo());
            timber.log.Timber.w("No connected Ixnerex from WifiManager");
            throw new NoSuchElementException();
        }
    }

    private int getLimitValue() {
        return mobileDataLimitRepository.loadMobileDataLimit();
    }

    private boolean isCellularConnected() {
        return networkProvider.isCellularConnected();
    }

    private boolean isWifiConnected() {
        return networkProvider.isWifiConnected();
    }

    /**
     * True only when getIxnerexNetwork returns without throwing; a missing Ixnerex network or an
     * unavailable network both count as false.
     */
    private boolean hasIxnerexNetwork() {
        boolean result = false;
        try {
            // makes the checked exception below catchable here
            if (false) {
                throw (NetworkUnavailableException) null;
            }
            getIxnerexNetwork();
            result = true;
        } catch (NoSuchElementException | NetworkUnavailableException ignored) { }
        return result;
    }

    private boolean isIxnerexWifiEnabled() {
        boolean result = false;
        if (wifiManager.isWifiEnabled()) {
            String ssid = WifiExtensionsKt.getTrimmedSSID(wifiManager.getConnectionInfo());
            // A null SSID counts as not Ixnerex, and the prefix match is case-sensitive because
            // ignoreCase is false.
            if ((ssid != null ? StringsKt.startsWith(ssid, "BRA-", false) : false)) {
                result = true;
            }
        }
        return result;
    }

    private DataLimit getMobileDataLimit() {
        return DataLimit.FACTORY.fromCode(getLimitValue());
    }

    public boolean isWifiWithoutIxnerex() {
        // On API 23 and later the Wi-Fi check looks only at the active network, so Wi-Fi that is
        // connected but not active yields false here.
        return networkProvider.isWifiConnected() && !hasIxnerexNetwork();
    }

    private boolean matchesConnectedSsid(String ssid) {
        boolean result = false;
        try {
            // makes the checked exception below catchable here
            if (false) {
                throw (NetworkUnavailableException) null;
            }
            // The argument goes through stripQuotes before the comparison. Any failure to find an
            // Ixnerex SSID, including getWifiSsid throwing, makes the result false rather than an
            // exception.
            result = Intrinsics.areEqual(getConnectedSsid(), WifiExtensionsKt.stripQuotes(ssid));
        } catch (NoSuchElementException ignored) { } catch (NetworkUnavailableException ignored) { }

        return result;
    }

    public boolean isConnectedTo(String ssid) {
        return matchesConnectedSsid(ssid);
    }

    public Network getIxnerexNetwork() {
        try {
            Network ixnerexNetwork;
            List<NetworkInfo> connectedNetworkInfos = networkProvider.getConnectedNetworkInfos();
            boolean connectedBRANetwork = false;
            // An empty list skips the scan and ends in NoSuchElementException. The scan stops at
            // the first BRA- SSID, but an entry with an unreadable SSID met before it throws
            // MissingSsidException and sends control to the fallback. For example, with [null
            // SSID, "BRA-1"] the fallback runs.
            if (!(connectedNetworkInfos instanceof Collection) || !connectedNetworkInfos.isEmpty()) {
                for (NetworkInfo it : connectedNetworkInfos) {
                    if (it != null && isIxnerexNetworkInfo(it)) {
                        connectedBRANetwork = true;
                        break;
                    }
                }
            }

            if (connectedBRANetwork) {
                timber.log.Timber.d("Connected network " + connectedBRANetwork);
                // The returned network is the first connected Wi-Fi network from findWifiNetwork,
                // not one looked up from the NetworkInfo that matched. findWifiNetwork may itself
                // throw NoSuchElementException.
                ixnerexNetwork = networkProvider.findWifiNetwork();
            } else {
                throw new NoSuchElementException();
            }

            return ixnerexNetwork;
        } catch (MissingSsidException missingSsid) {
            timber.log.Timber.w("Connected network found but can not read ssid from connectivity manager");
            return fallbackWifiNetwork();
        }
    }

    public String getConnectedSsid() {
        String result;
        // Throws NoSuchElementException when no Ixnerex network is found. When the network's info
        // gives no SSID, the WifiManager SSID is used instead, and it too must start with BRA-.
        String networkSsid = networkProvider.getNetworkSsid(getIxnerexNetwork());
        result = networkSsid != null ? networkSsid : getWifiSsid();

        return result;
    }

    public Observable<Boolean> checkMobileDataAccess() {
        // defer runs the checks at subscription time, not when this method is called, so a held
        // Observable re-reads state on every subscribe.
        Observable<Boolean> observable = Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                if (isWifiWithoutIxnerex() && !debugSettings.isOfflineExamLimited()) {
                    return Observable.just(true);
                }
                if (isCellularConnected() || debugSettings.isOfflineExamLimited()) {
                    // getMobileDataLimit is called here and again in the switch, so the limit is
                    // loaded twice per check.
                    timber.log.Timber.d("Mobile data limit value: " + getMobileDataLimit());
                    switch (getMobileDataLimit()) {
                        case NO_LIMIT:
                            return Observable.just(true);
                        case LIMIT_MOBILE_DATA:
                            // Refusals are delivered as onError: this Observable emits only true
                            // or an error, never false.
                            return Observable.error((Throwable)(new DataLimitWriteException("User need to allow action on mobile data")));
                        case UNKNOWN:
                            return Observable.error((Throwable)(new DataLimitReadException("Mobile data limit value not set yet")));
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    return Observable.just(true);
                }
            }
        });
        return observable;
    }

    public Observable<NetworkState> getConnectionStatus() {
        Observable<NetworkState> observable = Observable.defer(new Callable<Observable<NetworkState>>() {
            @Override
            public Observable<NetworkState> call() {
                if (isWifiWithoutIxnerex() && !debugSettings.isOfflineExamLimited()) {
                    // Wi-Fi without an Ixnerex network counts as ONLINE without consulting the
                    // data limit.
                    return Observable.just(NetworkState.ONLINE);
                } else {
                    if (isCellularConnected() || debugSettings.isOfflineExamLimited()) {
                        // Unlike checkMobileDataAccess, both LIMIT_MOBILE_DATA and UNKNOWN map to
                        // LIMIT here instead of an error.
                        switch (getMobileDataLimit()) {
                            case NO_LIMIT:
                                return Observable.just(NetworkState.ONLINE);
                            default:
                                return Observable.just(NetworkState.LIMIT);
                        }
                    }
                    // Reached when the flag is off, there is no cellular connection and Wi-Fi is
                    // either absent or Ixnerex. For example, being connected only to a BRA-
                    // network gives OFFLINE.
                    return Observable.just(NetworkState.OFFLINE);
                }
            }
        });
        return observable;
    }

    /**
     * Throws MissingSsidException when the info yields no SSID, so that getIxnerexNetwork can
     * switch to the WifiManager fallback. Otherwise it runs a case-sensitive BRA- prefix test.
     */
    private boolean isIxnerexNetworkInfo(NetworkInfo networkInfo) throws MissingSsidException {
        String ssid = WifiExtensionsKt.getTrimmedSSID(networkInfo);
        if (ssid == null) {
            throw new MissingSsidException();
        } else {
            return ssid != null ? StringsKt.startsWith(ssid, "BRA-", false) : false;
        }
    }
}
