/*
 * Handles a Wi-Fi connected device whose job is to disconnect. Its output work disconnects the
 * message bus and then unregisters the stored Wi-Fi network callback, and completing that work
 * completes the job, so connect emits the policy state. Every message that no registered handler
 * takes is treated as a battery message and dropped, so unhandled input never fails the job. The
 * timeout from the constructor always applies, and any reported error maps to Idle.
 */
package eu.ixnerex.device.state;

import timber.log.Timber;

import android.net.ConnectivityManager;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.wifi.ConnectionChecker;
import eu.ixnerex.wifi.NetworkConnector;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class WifiDeviceHandler extends AbstractDeviceHandler {

  /**
   * In seconds and never null once boxed, so connect always applies a timeout. Example: 20 fails
   * the job with a TimeoutException if the disconnect has not finished within 20 seconds.
   */
  private final long timeout;
  private final ConnectivityManager connectivityManager;
  private final ConnectionChecker connectionChecker;
  /**
   * Source of the stored connection data, the SSID and the network callback, which is read afresh
   * on each disconnect.
   */
  private final NetworkConnector connectionDataHelper;
  /**
   * Set once in the constructor; observeOutput disconnects this bus.
   */
  private final DeviceConnection messageBus;

  @Override
  protected Long getTimeoutSeconds() {
    return this.timeout;
  }

  @NotNull
  @Override
  public Observable<DeviceState> reportError(@NotNull Throwable error) {
    Intrinsics.checkParameterIsNotNull(error, "error");
    Observable observable = Observable.just(new DeviceState.Idle());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(DeviceState.Idle())");
    return observable;
  }

  @NotNull
  @Override
  public Observable<Void> observeOutput(@NotNull PublishSubject<OutputMessage> output) {
    Intrinsics.checkParameterIsNotNull(output, "output");
    // For each value that disconnect emits, the Wi-Fi step runs through flatMap. The chain
    // completes only after disconnect completes and every Wi-Fi step has finished. If disconnect
    // completes without emitting, the Wi-Fi step never runs but the chain still completes.
    Observable observable = this.messageBus.disconnect().flatMap(new Function<Unit, Observable<Void>>() {
      @NotNull
      @Override
      public final Observable<Void> apply(@NotNull Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return WifiDeviceHandler.getDisconnectWifi(WifiDeviceHandler.this);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(observable, "messageBus.disconnect()\n\u2026tMap { disconnectWifi() }");
    return observable;
  }

  @Override
  public boolean isBatteryStateMessage(@NotNull InputMessage message) {
    Intrinsics.checkParameterIsNotNull(message, "message");
    // Returning true makes processMessage log and drop every message that no registered handler
    // took, so no message from the bus ends this job with an error.
    return true;
  }

  /**
   * The callback is unregistered whether or not the SSID is still visible. A null SSID or a missing
   * callback skips that step, but the observable still completes.
   */
  private final Observable<Void> disconnectWifi() {
    // The work runs on each subscription, reading the connection data again each time, and
    // completes without emitting any items.
    Observable observable = Observable.create(new ObservableOnSubscribe() {
      @Override
      public final void subscribe(ObservableEmitter subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        Timber.d("Started disconnect device " + getConnectionDataHelper(WifiDeviceHandler.this).getConnectionData()
            .getSsid() + "!");
        String ssid = getConnectionDataHelper(WifiDeviceHandler.this).getConnectionData().getSsid();
        if (ssid != null) {
          if (!getConnectionChecker(WifiDeviceHandler.this).isSsidAvailable(ssid)) {
            Timber.d("Device " + ssid + " already disconnected!");
          }
          ConnectivityManager.NetworkCallback callback = getConnectionDataHelper(WifiDeviceHandler.this)
              .getConnectionData().getNetworkCallback();
          if (callback != null) {
            getConnectivityManager(WifiDeviceHandler.this).unregisterNetworkCallback(callback);
          }
        }

        subscriber.onComplete();
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<Void> \u2026criber.onComplete()\n    }");
    return observable;
  }

  /**
   * Static access to private members, used by the anonymous classes above.
   */
  public static final ConnectivityManager getConnectivityManager(WifiDeviceHandler handler) {
    return handler.connectivityManager;
  }

  public static final ConnectionChecker getConnectionChecker(WifiDeviceHandler handler) {
    return handler.connectionChecker;
  }

  public static final NetworkConnector getConnectionDataHelper(WifiDeviceHandler handler) {
    return handler.connectionDataHelper;
  }

  public static final Observable getDisconnectWifi(WifiDeviceHandler handler) {
    return handler.disconnectWifi();
  }

  public WifiDeviceHandler(long timeout, @NotNull ConnectivityManager connectivityManager,
      @NotNull ConnectionChecker connectionChecker, @NotNull NetworkConnector connectionDataHelper,
      @NotNull DeviceConnection messageBus) {
    // No state provider is set here, so canHandle returns false until setStateProvider is called.
    super();
    Intrinsics.checkParameterIsNotNull(connectivityManager, "connectivityManager");
    Intrinsics.checkParameterIsNotNull(connectionChecker, "connectionChecker");
    Intrinsics.checkParameterIsNotNull(connectionDataHelper, "connectionDataHelper");
    Intrinsics.checkParameterIsNotNull(messageBus, "messageBus");
    this.timeout = timeout;
    this.connectivityManager = connectivityManager;
    this.connectionChecker = connectionChecker;
    this.connectionDataHelper = connectionDataHelper;
    this.messageBus = messageBus;
  }
}
