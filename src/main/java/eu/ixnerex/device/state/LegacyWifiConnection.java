/*
 * Connects the phone to a device's wifi access point through the older WifiManager configuration
 * calls, then opens the device socket. observeOutput chains validation, the wifi step and the
 * socket step, and each step starts only after the previous one emits. The wifi step records the
 * previously joined network. Unless the target SSID is already available, it enables wifi,
 * disconnects, removes saved entries for the SSID, adds a fresh config if needed and enables it.
 * Whether removal failed is kept in notRemovedNetwork so that reportError can turn a later timeout
 * into a more specific error and stop the monitor started during connection.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import eu.ixnerex.core.RetryKt;
import eu.ixnerex.core.WifiExtensionsKt;
import eu.ixnerex.device.DeviceControllerWarning;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.error.NetworkException;
import eu.ixnerex.wifi.ConnectionChecker;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.wifi.ConnectionValidator;
import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.wifi.PreviousNetwork;
import eu.ixnerex.wifi.WifiMonitor;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import timber.log.Timber;

public final class LegacyWifiConnection extends AbstractDeviceHandler {

  private final String ssid;
  private final String password;
  /**
   * Connection timeout in seconds; reportError multiplies it by 1000 for its millisecond message.
   */
  private final long timeout;
  private final String ip;
  private final int port;
  private final WifiManager wifiManager;
  private final WifiMonitor wifiMonitor;
  private final ConnectionChecker connectionChecker;
  private final NetworkConnector connectionDataHelper;
  private final PublishSubject<DeviceControllerWarningChange> warningSubject;
  private final DeviceConnection messageBus;
  private final ConnectionValidator connectionHelper;
  /**
   * True when the last wifi attempt could not remove every saved entry for the SSID. It is set
   * only on the path where the SSID was not already available, so otherwise it keeps its earlier
   * value, and it is read by reportError.
   */
  private boolean notRemovedNetwork;

  /**
   * @param timeout  Seconds
   */
  public LegacyWifiConnection(
    String ssid,
    String password,
    long timeout,
    String ip,
    int port,
    WifiManager wifiManager,
    WifiMonitor wifiMonitor,
    ConnectionChecker connectionChecker,
    NetworkConnector connectionDataHelper,
    PublishSubject<DeviceControllerWarningChange> warningSubject,
    DeviceConnection messageBus,
    ConnectionValidator connectionHelper
  ) {

    this.ssid = ssid;
    this.password = password;
    this.timeout = timeout;
    this.ip = ip;
    this.port = port;
    this.wifiManager = wifiManager;
    this.wifiMonitor = wifiMonitor;
    this.connectionChecker = connectionChecker;
    this.connectionDataHelper = connectionDataHelper;
    this.warningSubject = warningSubject;
    this.messageBus = messageBus;
    this.connectionHelper = connectionHelper;
  }

  /**
   * Removes every saved configuration whose trimmed SSID equals ssid without its quotes. Returns
   * true when all removals succeed or the platform returns no list, and false if any removal fails
   * or a SecurityException is thrown and logged. Matches are collected first, so no removal
   * happens while the platform list is being iterated.
   */
  private boolean removeExistingNetworks() {

    boolean isRemoved = false;

    try {

      List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

      if (configuredNetworks != null) {
        List<WifiConfiguration> matchingNetworks = new ArrayList<>();
        for (WifiConfiguration configuredNetwork : configuredNetworks) {
          if (Objects.equals(
            WifiExtensionsKt.getTrimmedSSID(configuredNetwork),
            WifiExtensionsKt.stripQuotes(ssid)
          )) {
            matchingNetworks.add(configuredNetwork);
          }
        }

        // A failed removal does not stop the loop, so the remaining matches are still tried; one
        // failure makes the whole result false.
        boolean allRemoved = true;
        Iterator<WifiConfiguration> iterator = matchingNetworks.iterator();

        while (iterator.hasNext()) {
          WifiConfiguration configuredNetwork = iterator.next();
          if (!removeNetwork(configuredNetwork.networkId)) {
            allRemoved = false;
          }
        }
        isRemoved = allRemoved;
      } else {
        // A null list counts as nothing left to remove.
        isRemoved = true;
      }
    } catch (SecurityException e) {
      Timber.d(e, "Unable to remove configured networks");
    }

    return isRemoved;
  }

  /**
   * Socket step: messageBus.connectWifi to ip and port, wrapped by retryInCaseOfErrorAfterDelay
   * with 2L as its second argument.
   */
  private Observable<Void> createSocketConnectObservable() {
    return RetryKt.retryInCaseOfErrorAfterDelay(
      messageBus.connectWifi(ip, port, connectionChecker),
      2L
    );
  }

  /**
   * Wifi step. Emits true and then completes once the SSID is available or its configuration has
   * been enabled; each failure goes to onError as a specific NetworkException and ends the step
   * early. The work runs on subscription, so every subscribe repeats it.
   */
  private Observable<Boolean> createWifiConnectObservable() {

    return Observable.create(subscriber -> {

      WifiInfo it = wifiManager.getConnectionInfo();
      final PreviousNetwork previousNetwork;

      // The previous network is recorded only when the current SSID differs from the target and
      // the info carries a network id other than -1.
      if (!Objects.equals(
        WifiExtensionsKt.getTrimmedSSID(it),
        WifiExtensionsKt.stripQuotes(ssid)
      )
        && it != null && it.getNetworkId() != -1) {
        String previousSsid = WifiExtensionsKt.getTrimmedSSID(it);
        // A null trimmed SSID is thrown rather than stored; Observable.create passes the exception
        // to onError.
        if (previousSsid == null) {
          throw new NullPointerException();
        }

        previousNetwork = new PreviousNetwork(previousSsid, it.getNetworkId());
        StringBuilder message = new StringBuilder();
        message.append("Previously connected network is ");
        message.append(it.getSSID());
        message.append(", id ");
        message.append(it.getNetworkId());
        Timber.d(message.toString());
      } else {
        previousNetwork = null;
      }

      // The connector hears about the target and previous network, and monitoring starts, before
      // the availability check, so both happen even when already connected.
      connectionDataHelper.connectWifi(ssid, password, previousNetwork);
      wifiMonitor.startMonitoring(ssid);

      if (connectionChecker.isSsidAvailable(ssid)) {
        Timber.i("Already connected to " + ssid);
      } else {
        Timber.d("Enabling wifi...");
        // The result of setWifiEnabled is not used; isWifiEnabled is checked right after, and the
        // step fails with WifiConnectionException if wifi is still off.
        wifiManager.setWifiEnabled(true);
        if (!wifiManager.isWifiEnabled()) {
          String message = "Wifi was not enabled...";
          Timber.e(message);
          Throwable error = new NetworkException.WifiConnectionException(message);
          subscriber.onError(error);
          return;
        }

        // Disconnects before removing entries, then records in notRemovedNetwork whether any saved
        // entry for the SSID survived.
        wifiManager.disconnect();
        this.notRemovedNetwork = !this.removeExistingNetworks();
        // A keyed entry that survived removal is reused; otherwise a new config is built from ssid
        // and password.
        WifiConfiguration currentNetwork =
          findConfiguredNetwork();
        if (currentNetwork == null) {
          StringBuilder b = new StringBuilder();
          b.append("Creating new network config... ssid=");
          b.append(WifiExtensionsKt.stripQuotes(ssid));
          Timber.d(b.toString());
          WifiManager manager = wifiManager;
          WifiConfiguration wifiConfig = new WifiConfiguration();
          WifiExtensionsKt.init(wifiConfig, ssid, password);
          int id = manager.addNetwork(wifiConfig);
          // addNetwork returns -1 when the platform rejects the config, which aborts with
          // NetworkAddException.
          if (id == -1) {
            StringBuilder logMessage = new StringBuilder();
            logMessage.append("Could not add network ");
            logMessage.append(WifiExtensionsKt.stripQuotes(ssid));
            Timber.e(logMessage.toString());
            String message = "Could not add network " + WifiExtensionsKt.stripQuotes(ssid);
            Throwable error = new NetworkException.NetworkAddException(message);
            subscriber.onError(error);
            return;
          }

          // Below API 26 the new config is persisted explicitly, and a false result from
          // saveConfiguration aborts with WifiConfigSaveException.
          if (Build.VERSION.SDK_INT < 26) {
            Timber.d("Saving wifi config...");
            if (!wifiManager.saveConfiguration()) {
              Timber.e("Could not save wifi config");
              Throwable error = new NetworkException.WifiConfigSaveException("Could not save wifi config");
              subscriber.onError(error);

              return;
            }
          }
        }

        Timber.d("Connecting to new network...");
        // Looks the network up again so the id comes from the platform list whether the entry was
        // reused or just added. Not found gives NetworkNotFoundException, and a false
        // enableNetwork gives NetworkEnableException.
        currentNetwork = findConfiguredNetwork();

        Integer id = currentNetwork != null ? currentNetwork.networkId : null;

        if (id == null) {
          StringBuilder logMessage = new StringBuilder();
          logMessage.append("Could not find network ");
          logMessage.append(WifiExtensionsKt.stripQuotes(ssid));
          Timber.e(logMessage.toString());
          String message = "Could not find network " + WifiExtensionsKt.stripQuotes(ssid);
          Throwable error = new NetworkException.NetworkNotFoundException(message);
          subscriber.onError(error);
          return;
        } else if (!wifiManager.enableNetwork(id, true)) {
          StringBuilder logMessage = new StringBuilder();
          logMessage.append("Could not enable network ");
          logMessage.append(WifiExtensionsKt.stripQuotes(ssid));
          Timber.e(logMessage.toString());
          String message = "Could not enable network " + WifiExtensionsKt.stripQuotes(ssid);
          Throwable error = new NetworkException.NetworkEnableException(message);
          subscriber.onError(error);
          return;
        }

        StringBuilder message = new StringBuilder();
        message.append("Enable network ");
        message.append(id);
        Timber.d(message.toString());
      }

      // Reached both when already connected and after enableNetwork succeeds; this step does not
      // wait for the association itself.
      subscriber.onNext(true);
      subscriber.onComplete();
    });
  }

  /**
   * Returns the first configured network with this SSID and a pre-shared key;
   * networks with this SSID but without a key met before it are removed.
   */
  private WifiConfiguration findConfiguredNetwork() {
    // A SecurityException from either list query is caught, logged and treated as not found.
    try {
      // The list is queried twice, and a null first result returns null before any iteration.
      if (wifiManager.getConfiguredNetworks() == null) {
        return null;
      }

      List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

      List<WifiConfiguration> matchingNetworks = new ArrayList<>();

      for (WifiConfiguration configuredNetwork : configuredNetworks) {
        if (Objects.equals(
          WifiExtensionsKt.getTrimmedSSID(configuredNetwork),
          WifiExtensionsKt.stripQuotes(ssid)
        )) {
          matchingNetworks.add(configuredNetwork);
        }
      }

      for (WifiConfiguration it : matchingNetworks) {
        // A zero-length key counts as no key.
        boolean hasPreSharedKey = it.preSharedKey != null && it.preSharedKey.length() > 0;

        if (hasPreSharedKey) {
          StringBuilder message = new StringBuilder();
          message.append("Found network ssid=");
          message.append(WifiExtensionsKt.stripQuotes(ssid));
          message.append(" preSharedKey=");
          message.append(it.preSharedKey != null && it.preSharedKey.length() > 0);
          Timber.d(message.toString());
          return it;
        }

        // The removal result is ignored here, so a keyless entry that cannot be removed is simply
        // skipped.
        this.removeNetwork(it.networkId);
      }

      return null;
    } catch (SecurityException e) {
      Timber.d(e, "Unable to get configured networks");
      return null;
    }
  }

  /**
   * Start connecting to the wifi network, then to the device socket.
   */
  @Override
  public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {

    Timber.d("Device is now connecting");

    // The connection type is set when the chain is built, before anything subscribes.
    connectionDataHelper.getConnectionData().setConnectionType(ConnectionType.WIFI);

    // Each flatMap ignores its input value, and an error upstream skips the later steps.
    return connectionHelper
      .validate()
      .flatMap(
        new Function<Boolean, ObservableSource<Boolean>>() {
          @Override
          public final ObservableSource<Boolean> apply(Boolean it) {
            return createWifiConnectObservable();
          }
        }
      )
      .flatMap(
        new Function<Boolean, ObservableSource<Void>>() {
          @Override
          public final ObservableSource<Void> apply(Boolean it) {
            return createSocketConnectObservable();
          }
        }
      );
  }

  @Override
  protected Long getTimeoutSeconds() {
    return timeout;
  }

  @Override
  public Observable<DeviceState> connect(DeviceConnection messageBus) {
    // Replaces the current warnings with a list holding only POOR_WIFI, then defers to the base
    // class.
    warningSubject.onNext(
      new DeviceControllerWarningChange.WarningsReplaced(kotlin.collections.CollectionsKt.listOf(new DeviceControllerWarning[]{DeviceControllerWarning.POOR_WIFI}))
    );
    return super.connect(messageBus);
  }

  /**
   * Removes one saved network by id and returns the platform's result. The log names the target
   * SSID, not the removed entry's own SSID.
   */
  private boolean removeNetwork(int id) {
    boolean isRemoved = wifiManager.removeNetwork(id);

    if (isRemoved) {
      StringBuilder message = new StringBuilder();
      message.append("Removed network ");
      message.append(WifiExtensionsKt.stripQuotes(ssid));
      Timber.d(message.toString());
      return true;
    } else {
      StringBuilder message = new StringBuilder();
      message.append("Could not remove network added by user ");
      message.append(WifiExtensionsKt.stripQuotes(ssid));
      Timber.e(message.toString());
      return false;
    }
  }

  @Override
  public Observable<DeviceState> reportError(Throwable error) {
    // Monitoring stops on every error, before the resulting state is chosen.
    wifiMonitor.stopMonitoring();
    final Observable<DeviceState> observable;

    // A timeout becomes NetworkRemoveException when a saved entry could not be removed, and
    // ConnectionTimeoutException otherwise. For example, a 30 s timeout reads "Unable to connect
    // in 30000 ms".
    if (error instanceof TimeoutException) {
      if (notRemovedNetwork) {
        observable =
          Observable.just(
            new DeviceState.Failed(
              new NetworkException.NetworkRemoveException(
                "Unable to connect in " + getTimeoutSeconds() * 1000 + " ms because network not removed and can have wrong credentials "
              ),
              new DeviceState.Reconnecting()
            )
          );
      } else {
        observable =
          Observable.just(
            new DeviceState.Failed(
              new NetworkException.ConnectionTimeoutException(
                "Unable to connect in " + getTimeoutSeconds() * 1000 + " ms"
              ), new DeviceState.Reconnecting()
            )
          );
      }
    } else {
      // Other errors pass through unchanged; every outcome is one Failed state paired with
      // Reconnecting.
      observable =
        Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }

    return observable;
  }
}
