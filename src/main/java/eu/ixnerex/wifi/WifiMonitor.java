/*
 * Logs Wi-Fi and connectivity broadcasts while monitoring, and tracks one target SSID.
 * startMonitoring stores the SSID and registers the receiver; stopMonitoring unregisters it only
 * if registration succeeded. On a connectivity change, a CONNECTED event records the connected
 * network's SSID, and the event's state is stored as detailedState only when that SSID equals the
 * target. Wi-Fi on and off changes keep the current and previous state codes for logging.
 * Exceptions inside the receiver are logged, not thrown.
 */
package eu.ixnerex.wifi;

import timber.log.Timber;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

import java.util.Objects;

public final class WifiMonitor {

    /**
     * Target SSID set by startMonitoring and compared with the SSID from the last CONNECTED event.
     */
    private String ssid;
    /**
     * Last connectivity state seen while the connected SSID matched the target; it may be null
     * when the event carried no state.
     */
    private NetworkInfo.DetailedState detailedState;
    /**
     * Raw WifiManager state codes; both stay null until the first WIFI_STATE_CHANGED broadcast.
     */
    private Integer currentWifiState;
    private Integer previousWifiState;
    /**
     * Guards stopMonitoring so it unregisters only after a successful register.
     */
    private boolean registered;
    /**
     * Holds the SSID of the network from the last CONNECTED event, not a Wi-Fi on or off state,
     * and stays null until such an event arrives.
     */
    private String wifiState;
    private final Context context;
    private final BroadcastReceiver receiver;

    public WifiMonitor(Context context) {
        this.context = context;
        this.receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                SupplicantState supplicantState;
                try {
                    // A null intent or action skips the switch and only logs.
                    String action = intent != null ? intent.getAction() : null;
                    if (action != null) {
                        switch (action) {
                            // The first three actions are only logged and change no state.
                            case "android.net.wifi.STATE_CHANGE":
                                Timber.d("WifiMonitor Network change " + (NetworkInfo) intent.getParcelableExtra("networkInfo"));
                                return;
                            case "android.net.wifi.supplicant.STATE_CHANGE":
                                supplicantState = (SupplicantState) intent.getParcelableExtra("newState");
                                Timber.d("WifiMonitor Supplicant state: " + (supplicantState != null ? supplicantState.name() : null));
                                return;
                            case "android.net.wifi.supplicant.CONNECTION_CHANGE":
                                supplicantState = (SupplicantState) intent.getParcelableExtra("newState");
                                Timber.d("WifiMonitor Supplicant connection: " + (supplicantState != null ? supplicantState.name() : null));
                                return;
                            case "android.net.wifi.WIFI_STATE_CHANGED":
                                int newWifiState = intent.getIntExtra("wifi_state", 4);

                                // The old current code moves to previous before the new one is
                                // stored, so a change from enabled to disabling logs as ENABLED to
                                // DISABLING.
                                previousWifiState = getCurrentWifiState(WifiMonitor.this);
                                currentWifiState = newWifiState;

                                Timber.d("WifiMonitor wifi change from " + describeWifiState(WifiMonitor.this, getPreviousWifiState(WifiMonitor.this))
                                                + " to " + describeWifiState(WifiMonitor.this, getCurrentWifiState(WifiMonitor.this)));

                                return;
                            case "android.net.conn.CONNECTIVITY_CHANGE":
                                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                                Timber.d("WifiMonitor Connectivity change " + networkInfo);

                                // A missing NetworkInfo or state skips the switch, and the shared
                                // check below may then store null as the detailed state.
                                NetworkInfo.DetailedState networkState = networkInfo != null ? networkInfo.getDetailedState() : null;
                                if (networkState != null) {
                                    switch (networkState) {
                                        case DISCONNECTED:
                                            // A disconnect keeps the last connected SSID, so the
                                            // state is recorded only if that SSID is the target;
                                            // the SSID itself is not cleared.
                                            if (Objects.equals(getWifiState(WifiMonitor.this), getSsid(WifiMonitor.this))) {
                                                detailedState = networkState;
                                                Timber.d("Acme " + getSsid(WifiMonitor.this) + " DISCONNECTED");
                                            }
                                            return;
                                        case CONNECTED:
                                            // For extra info "\"Home\"", length 6, subSequence(1,
                                            // 5) gives Home. A null extra info stores the text
                                            // "null" through String.valueOf. A value shorter than
                                            // two characters throws, which ends in the catch
                                            // below.
                                            CharSequence extraInfo;
                                            if (networkInfo != null) {
                                                extraInfo = networkInfo.getExtraInfo();
                                            } else {
                                                extraInfo = null;
                                            }

                                            // Extra info holds the quoted SSID; the quotes are stripped.
                                            wifiState = String.valueOf((extraInfo != null) ? extraInfo.subSequence(1, extraInfo.length() - 1) : null);
                                            // The state is recorded as CONNECTED only when the
                                            // newly connected SSID is the target.
                                            if (Objects.equals(getWifiState(WifiMonitor.this), getSsid(WifiMonitor.this))) {
                                                detailedState = networkState;
                                                Timber.d("Acme " + getSsid(WifiMonitor.this) + " CONNECTED");
                                            }
                                            return;
                                        default:
                                            break;
                                    }
                                }

                                // Any other state, such as CONNECTING, is recorded under the same
                                // SSID match.
                                if (Objects.equals(getWifiState(WifiMonitor.this), getSsid(WifiMonitor.this))) {
                                    detailedState = networkState;
                                    Timber.d("Acme " + getSsid(WifiMonitor.this) + " changed state to " + networkState);
                                }
                                return;
                            default:
                                break;
                        }
                    }

                    // Reached only when the action is null or matches none of the five cases; the
                    // message concatenates the whole intent.
                    Timber.d("Received action " + intent + "?.action");
                } catch (Exception e) {
                    Timber.d(e, "Scanner failed");
                }
            }
        };
    }

    public final void startMonitoring(String ssid) {
        Timber.d("Starting WifiMonitor");
        this.ssid = ssid;
        // Subscribes to the same five actions the receiver handles; calling this again replaces
        // the target SSID before registering again.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // A registration failure is logged and leaves the registered flag unchanged.
        try {
            this.context.registerReceiver(this.receiver, intentFilter);
            this.registered = true;
        } catch (Exception e) {
            Timber.w("Unable to register wifiMonitor " + e);
        }

    }

    public final void stopMonitoring() {
        Timber.d("Stopping WifiMonitor - " + this.registered);
        // On an unregister failure the flag stays true, so a later call tries again.
        if (this.registered) {
            try {
                this.context.unregisterReceiver(this.receiver);
                this.registered = false;
            } catch (Exception e) {
                Timber.w("Unable to unregister wifiMonitor " + e);
            }
        }
    }

    private String wifiStateName(Integer state) {
        // Maps the four WifiManager states to names, and anything else, including null, to
        // UNKNOWN.
        return state != null && state == WifiManager.WIFI_STATE_ENABLED ? "ENABLED" : (state != null && state == WifiManager.WIFI_STATE_DISABLED ? "DISABLED" : (state != null && state == WifiManager.WIFI_STATE_DISABLING ? "DISABLING" : (state != null && state == WifiManager.WIFI_STATE_ENABLING ? "ENABLING" : "UNKNOWN")));
    }

    /**
     * These static accessors take the monitor as a parameter; the receiver reads state through
     * them.
     */
    public static final String describeWifiState(WifiMonitor monitor, Integer state) {
        return monitor.wifiStateName(state);
    }

    public static final String getSsid(WifiMonitor monitor) {
        return monitor.ssid;
    }

    public static final String getWifiState(WifiMonitor monitor) {
        return monitor.wifiState;
    }

    public static final Integer getCurrentWifiState(WifiMonitor monitor) {
        return monitor.currentWifiState;
    }

    public static final Integer getPreviousWifiState(WifiMonitor monitor) {
        return monitor.previousWifiState;
    }

    public static final void setPreviousWifiState(WifiMonitor monitor, Integer state) {
        monitor.previousWifiState = state;
    }

    public static final void setDetailedState(WifiMonitor monitor, NetworkInfo.DetailedState state) {
        monitor.detailedState = state;
    }

    public static final void setCurrentWifiState(WifiMonitor monitor, Integer state) {
        monitor.currentWifiState = state;
    }

    public static final void setWifiState(WifiMonitor monitor, String state) {
        monitor.wifiState = state;
    }
}
