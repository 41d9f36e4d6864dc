/*
 * Connects to a device's wifi access point by requesting a network from ConnectivityManager with a
 * WifiNetworkSpecifier, then opens the device socket. observeOutput chains validation, the wifi
 * step and the socket step, and each flatMap starts the next step once the previous one emits. The
 * wifi step fails at once if wifi is off and passes straight through if the SSID is already
 * available. Otherwise it requests the network with a callback that hands the granted Network to
 * the connection checker. It keeps no state between calls, so reportError needs only the error.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;

import java.util.concurrent.TimeoutException;

import eu.ixnerex.core.RetryKt;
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
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import timber.log.Timber;

/**
 * Connect to given wifi network with WifiNetworkSpecifier mechanism.
 */
public final class WifiSpecifierConnection extends AbstractDeviceHandler {

  private final String ssid;
  private final String password;
  /**
   * Seconds; used both as the requestNetwork timeout after multiplying by 1000 and in the timeout
   * message.
   */
  private final long timeout;
  private final String ip;
  private final int port;
  private final WifiManager wifiManager;
  private final ConnectivityManager connectivityManager;
  private final ConnectionChecker connectionChecker;
  private final NetworkConnector connectionDataHelper;
  private final PublishSubject<DeviceControllerWarningChange> warningSubject;
  private final DeviceConnection messageBus;
  private final ConnectionValidator connectionHelper;

  /**
   * @param timeout  Seconds
   */
  public WifiSpecifierConnection(
    String ssid,
    String password,
    long timeout,
    String ip,
    int port,
    WifiManager wifiManager,
    ConnectivityManager connectivityManager,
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
    this.connectivityManager = connectivityManager;
    this.connectionChecker = connectionChecker;
    this.connectionDataHelper = connectionDataHelper;
    this.warningSubject = warningSubject;
    this.messageBus = messageBus;
    this.connectionHelper = connectionHelper;
  }

  /**
   * Emits true and completes when the SSID is already available or the callback reports the
   * network. Each path gives the connector the callback in use, or null when none is registered.
   */
  private Observable<Boolean> createWifiConnectObservable() {

    return Observable.create(subscriber -> {

      if (!wifiManager.isWifiEnabled()) {
        Timber.e("Wifi was not enabled...");

        // The connector is still told about the target, with no callback, before the error is
        // emitted.
        connectionDataHelper.connectWifi(ssid, password, (ConnectivityManager.NetworkCallback) null);

        subscriber.onError(
          new NetworkException.WifiConnectionException("Wifi was not enabled...")
        );
        return;
      }
      if (!connectionChecker.isSsidAvailable(ssid)) {
        // Built inside the subscription, so every subscribe makes a fresh request.
        final NetworkRequest request =
          WifiSpecifierConnection.this.buildNetworkRequest(ssid, password);

        final ConnectivityManager.NetworkCallback networkCallback =
          new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
              super.onAvailable(network);
              Timber.d("Connected to network " + ssid);
              // The granted Network goes to connectionChecker, the same checker the socket step
              // passes to messageBus.connectWifi.
              connectionChecker.setNetwork(network);
              subscriber.onNext(true);
              subscriber.onComplete();
            }

            @Override
            public void onUnavailable() {
              super.onUnavailable();
              Timber.e("Unable to connect to network " + ssid);
              // The error is emitted only while the subscriber is still attached.
              if (!subscriber.isDisposed()) {
                subscriber.onError(
                  new NetworkException.NetworkAddException(
                    "Unable to connect to network " + ssid
                  )
                );
              }
            }
          };
        // The callback is given to the connector before the request is made.
        connectionDataHelper.connectWifi(ssid, password, networkCallback);
        // The cast applies to the seconds before the multiply, so the timeout is computed as an
        // int; for example, 30 becomes 30000 ms.
        connectivityManager.requestNetwork(
          request,
          networkCallback,
          (int) getTimeoutSeconds().longValue() * 1000
        );

      } else {
        Timber.i("Already connected to " + ssid);
        // Already available: no request is made, and the connector gets a null callback.
        connectionDataHelper.connectWifi(ssid, password, (ConnectivityManager.NetworkCallback) null);
        subscriber.onNext(true);
        subscriber.onComplete();
      }
    });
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
   * Start connecting to the wifi network, then to the device socket.
   */
  @Override
  public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {

    Timber.d("Device is now connecting");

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
   * @return NetworkRequest for given SSID and password
   */
  private NetworkRequest buildNetworkRequest(String ssid, String pass) {
    // Requires wifi transport and a network that matches the specifier built from ssid and pass.
    final NetworkRequest networkRequest = new NetworkRequest.Builder()
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      // the device network has no internet access
      .removeCapability(12)
      .setNetworkSpecifier(buildWifiSpecifier(ssid, pass))
      .build();
    return networkRequest;
  }

  /**
   * @return WifiNetworkSpecifier for given SSID and password
   */
  private WifiNetworkSpecifier buildWifiSpecifier(String ssid, String pass) {
    // Matches the SSID and uses the password as a WPA2 passphrase.
    WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder()
      .setSsid(ssid)
      .setWpa2Passphrase(pass)
      .build();
    return wifiNetworkSpecifier;
  }

  @Override
  public Observable<DeviceState> reportError(Throwable error) {
    final Observable<DeviceState> observable;

    // A timeout becomes ConnectionTimeoutException with the timeout in ms; for example, 20 s reads
    // "Unable to connect in 20000 ms". Other errors pass through, and both cases pair Failed with
    // Reconnecting.
    if (error instanceof TimeoutException) {
      observable =
        Observable.just(
            new DeviceState.Failed(
              new NetworkException.ConnectionTimeoutException(
                "Unable to connect in " + getTimeoutSeconds() * 1000 + " ms"
              ),
              new DeviceState.Reconnecting()
            )
          );
    } else {
      observable =
        Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }

    return observable;
  }
}
