/*
 * Connects the app to a USB serial device and feeds a UsbController state machine with UsbState
 * events from three sources: system broadcasts for permission, attach and detach; the device
 * search and permission checks; and the result of opening the port. Received chunks flow from the
 * port's read callback into the shared UsbChannel, and connect() hands consumers that channel's
 * data stream lifted through UsbFrameParser, while sendData writes straight to the port.
 * setReady(true) must come before startListening, whose device scan selects the device that
 * requestPermission and openDevice later use.
 */
package eu.ixnerex.usb;

import timber.log.Timber;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;

import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;

import eu.ixnerex.core.HexKt;
import eu.ixnerex.wifi.NetworkConnector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Manages access to usb interface, line frames into complete messages
 */
public final class UsbConnection implements UsbPort {

  private final Context context;
  private final UsbManager usbManager;
  private final NetworkConnector connectionDataHelper;
  private final boolean debugEnabled;

  private UsbDevice usbDevice;
  private UsbDeviceConnection deviceConnection;
  private UsbSerialDevice port;
  private UsbChannel channel;
  private UsbSerialInterface.UsbReadCallback dataListener;
  private UsbController stateMachine;
  private boolean ready;
  private boolean listening;
  private UsbLogListener listener;

  /**
   * Turns permission replies and attach or detach broadcasts into state-machine events; it is
   * registered only between startListening and stopListening.
   */
  private BroadcastReceiver usbStateReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(final Context context, final Intent intent) {

      final String action = intent.getAction();
      if (action != null) {
        // The hash code picks a candidate action and the equals check confirms it, since different
        // strings can share a hash.
        switch (action.hashCode()) {
          case 882875543: {
            if (action.equals("eu.ixnerex.USB_PERMISSION")) {
              final Bundle extras = intent.getExtras();
              boolean granted;
              // A reply without extras counts as a denial.
              if (extras != null) {
                granted = extras.getBoolean("permission");
              } else {
                granted = false;
              }

              if (granted) {
                UsbConnection.this.stateMachine.handleState(new UsbState.PermissionGranted());
              } else {
                UsbConnection.this.stateMachine.handleState(new UsbState.PermissionDenied());
              }

            }
            break;
          }
          case -1608292967: {
            if (action.equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
              UsbConnection.this.stateMachine.handleState(new UsbState.Detached());
            }
            break;
          }
          case -2114103349: {
            if (action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
              UsbConnection.this.stateMachine.handleState(new UsbState.Attached());
            }
          }
        }
      }
    }
  };


  /**
   * Must list every action that usbStateReceiver handles; an action missing here never reaches
   * onReceive.
   */
  private final IntentFilter createPermissionFilter() {
    final IntentFilter filter = new IntentFilter();
    filter.addAction("eu.ixnerex.USB_PERMISSION");
    filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
    filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");

    return filter;
  }

  /**
   * Opens a closed port and sets its line parameters
   * @return true when the port was opened and configured
   */
  private final boolean configurePort() {
    boolean configured = false;
    UsbSerialDevice current = UsbConnection.this.port;
    // Only a port that exists and is still closed is configured; an already open port returns
    // false, which openDevice reports as Closed.
    if (current != null && !current.isOpen()) {
      current = UsbConnection.this.port;
      if (current != null && current.open()) {
        current = UsbConnection.this.port;
        if (current != null) {
          // Line settings are applied only after open succeeds: 1000000 baud, 8 data bits and 1
          // stop bit, with parity and flow control set to 0.
          current.setBaudRate(1000000);
        }

        current = UsbConnection.this.port;
        if (current != null) {
          current.setDataBits(8);
        }

        current = UsbConnection.this.port;
        if (current != null) {
          current.setStopBits(1);
        }

        current = UsbConnection.this.port;
        if (current != null) {
          current.setParity(0);
        }

        current = UsbConnection.this.port;
        if (current != null) {
          current.setFlowControl(0);
        }

        current = UsbConnection.this.port;
        if (current != null) {
          // Registering dataListener starts the delivery of received chunks into the channel; it
          // comes last, after the line settings.
          current.read(UsbConnection.this.dataListener);
        }

        configured = true;
      }
    }

    return configured;
  }

  /**
   * Stops listening to usb data and events
   */
  public final void stopListening() {
    // A second call, or a call while ready is false, does nothing.
    if (UsbConnection.this.listening && UsbConnection.this.ready) {

      // Disposes pending openDevice work, such as a configurePort result not yet delivered, so it
      // cannot push Connected or Closed after listening stopped.
      UsbConnection.this.disposables.clear();

      Timber.d("Stop usb listening");
      UsbConnection.this.listening = false;

      Disposable subscription = UsbConnection.this.listenSubscription;
      if (subscription != null) {
        subscription.dispose();
      }

      UsbConnection.this.listenSubscription = null;

      // Matches the registerReceiver in startListening; the listening flag keeps this from running
      // twice, which Android rejects for a receiver that is no longer registered.
      UsbConnection.this.context.unregisterReceiver(UsbConnection.this.usbStateReceiver);
    }
  }


  /**
   * Holds the openDevice subscriptions of the current listening session; startListening replaces
   * it and stopListening clears it.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Keeps the state machine's state observation running while listening; null when not listening.
   */
  private Disposable listenSubscription;

  /**
   * Connect to device through usb
   * @return stream of data
   */
  public final Observable<Observable<byte[]>> connect() {
    // Each subscription resets the channel's data stream, which ends any earlier consumer's
    // stream, then emits one fresh stream lifted through a new UsbFrameParser and completes. Frame
    // checking is on only when connectionDataHelper.isUseUsb() returns true; otherwise raw chunks
    // pass through.
    final Observable observable = Observable.create(
      (new ObservableOnSubscribe() {
        @Override
        public final void subscribe(final ObservableEmitter emitter) {

          try {
            Timber.i("Starting usb connection...");
            UsbConnection.this.channel.resetDataStream();
            Observable responseObs = UsbConnection.this.channel.getDataStream().lift(new UsbFrameParser(UsbConnection.this.connectionDataHelper
              .isUseUsb()));
            emitter.onNext(responseObs);
            emitter.onComplete();
          } catch (Throwable e) {
            emitter.onError(e);
          }

        }
      })).subscribeOn(Schedulers.io());

    return observable;
  }

  /**
   * Emits disconnection message to state machine
   */
  public final Observable<Unit> notifyDisconnected() {
    // Nothing happens until subscribed; the Disconnected event is delivered on the subscribing
    // thread.
    final Observable observable = Observable.fromCallable((Callable) (new Callable() {
      @Override
      public Unit call() {
        UsbConnection.this.stateMachine.handleState(new UsbState.Disconnected());
        return Unit.INSTANCE;
      }
    }));

    return observable;
  }

  /**
   * Observable of USB state changes
   */
  public final Observable<UsbState> getStateStream() {
    return UsbConnection.this.channel.getStateStream();
  }

  /**
   * Request permission to use USB
   */
  public void requestPermission() {

    // Without a device chosen by findDevices the call does nothing and sends no event.
    UsbDevice device = UsbConnection.this.usbDevice;
    if (device != null) {
      // An existing grant skips the system dialog and reports PermissionGranted at once.
      if (this.usbManager.hasPermission(device)) {
        this.stateMachine.handleState(new UsbState.PermissionGranted());
      } else {
        Timber.d("USB send request user permission");

        // The broadcast is limited to this app's package; from API level S on, the PendingIntent
        // is mutable so the system can add the permission extra that usbStateReceiver reads.
        final PendingIntent intent = PendingIntent.getBroadcast(this.context, 0, new Intent(
          "eu.ixnerex.USB_PERMISSION").setPackage(this.context.getPackageName()),
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        this.usbManager.requestPermission(this.usbDevice, intent);
        // The user's answer arrives later through usbStateReceiver as PermissionGranted or
        // PermissionDenied.
        this.stateMachine.handleState(new UsbState.PermissionRequested());
      }

    }
  }

  /**
   * Closes connection to usb device
   */
  @Override
  public void closePort() {

    // Closing an absent or already closed port does nothing and sends no Closed event.
    UsbSerialDevice current = UsbConnection.this.port;
    if (current != null && current.isOpen()) {

      Timber.d("USB port closed");

      current.close();
      this.stateMachine.handleState(new UsbState.Closed());
    }

  }

  /**
   * Open connection to usb device
   */
  @Override
  public void openDevice() {
    // usbDevice must already be set by findDevices; the serial wrapper is created on the calling
    // thread, while opening and configuring run on an io thread.
    UsbConnection.this.deviceConnection = UsbConnection.this.usbManager.openDevice(UsbConnection.this.usbDevice);
    UsbConnection.this.port = UsbSerialDevice.createUsbSerialDevice(UsbConnection.this.usbDevice, UsbConnection.this.deviceConnection);

    final Disposable subscribe = Observable.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return UsbConnection.this.configurePort();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<Boolean>() {
        @Override
        public final void accept(Boolean configured) {
          // Results are observed on the main thread, the same thread on which usbStateReceiver
          // delivers broadcast events to the state machine.
          if (configured) {
            UsbConnection.this.stateMachine.handleState(new UsbState.Connected());
          } else {
            UsbConnection.this.stateMachine.handleState(new UsbState.Closed());
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public final void accept(Throwable e) {
          // An exception while configuring closes the port instead of reporting a result;
          // closePort sends Closed only if the port had opened.
          UsbConnection.this.closePort();
        }
      });

    // Kept in disposables so stopListening can cancel a pending result.
    DisposableKt.addTo(subscribe, UsbConnection.this.disposables);
  }

  /**
   * Searches connected usb devices and reports the first matching one
   */
  @Override
  public void findDevices() {

    List<UsbDevice> devices;
    try {
      // Any failure while listing devices is logged and ends the search without a state event.
      final HashMap<String, UsbDevice> deviceList = this.usbManager.getDeviceList();
      final List<Pair<String, UsbDevice>> pairs = MapsKt.toList(deviceList);

      devices = new ArrayList<>();

      for (Pair<String, UsbDevice> pair : pairs) {
        devices.add(pair.getSecond());
      }
    } catch (Exception e) {
      Timber.d(e, "Error opening USB");
      return;
    }

    Timber.d("Usd device list size=" + devices.size());

    if (!devices.isEmpty()) {
      for (UsbDevice device : devices) {
        // Each examined device is stored, so the one accepted below stays in usbDevice for
        // requestPermission and openDevice.
        this.usbDevice = device;
        final int vid = device.getVendorId();
        final int pid = device.getProductId();
        final String name = device.getDeviceName();
        String manufacturer = null;
        String product = null;
        // Placeholder kept when the serial number is unavailable, either below API 21 or when the
        // device reports none.
        String serialNo = "??????";
        if (Build.VERSION.SDK_INT >= 21) {

          manufacturer = device.getManufacturerName();
          product = device.getProductName();
          serialNo = device.getSerialNumber();
          if (serialNo == null) {
            serialNo = "??????";
          }

        }

        // devices with vendor id 7531 are skipped
        if (vid != 7531 && (pid != 1 || pid != 2 || pid != 3)) {
          final UsbLogListener logListener = UsbConnection.this.listener;
          if (logListener != null) {
            logListener.log("Device vid=" + vid + " pid=" + pid + " name=" + name + " manufacture=" + manufacturer + " product=" + product + " serialNo=" + serialNo);
          }

          // The name is the prefix plus the serial, e.g. serial 0042 gives BRA-0042; it is handed
          // to connectionDataHelper before DeviceFound is reported.
          final String usbDeviceName = "BRA-" + serialNo;
          Timber.d("USB device found " + usbDeviceName);

          this.connectionDataHelper.attachUsb(usbDeviceName);
          this.stateMachine.handleState(new UsbState.DeviceFound());
          // Only the first accepted device is reported.
          return;
        }
      }
    } else {
      // NoDevices is reported only for an empty device list.
      this.stateMachine.handleState(new UsbState.NoDevices());
    }
  }

  /**
   * Start listening USB connection state
   */
  public final void startListening(final UsbLogListener listener) {

    // Requires setReady(true) first; a second call while listening only replaces the log listener.
    if (!UsbConnection.this.listening && UsbConnection.this.ready) {

      // Fresh container for this session's openDevice subscriptions.
      UsbConnection.this.disposables = new CompositeDisposable();

      Timber.d("Start usb listening");
      UsbConnection.this.listening = true;
      UsbConnection.this.listenSubscription = UsbConnection.this.stateMachine.observeStates().subscribe();
      UsbConnection.this.context.registerReceiver(UsbConnection.this.usbStateReceiver, createPermissionFilter());

      // Scanning right away covers a device plugged in before the receiver was registered, for
      // which no attach broadcast will come.
      checkConnected();
    }

    // Assigned after the scan above, so that scan logs only to a listener set by an earlier call,
    // if any.
    UsbConnection.this.listener = listener;
  }

  /**
   * Default-argument bridge: bit 0 of mask means the caller omitted the listener, which then
   * becomes null; the last parameter is ignored.
   */
  public static void startListening(UsbConnection usbConnection, UsbLogListener usbLogListener, int mask, Object unused) {
    if ((mask & 1) != 0) {
      usbLogListener = null;
    }

    usbConnection.startListening((UsbLogListener) usbLogListener);
  }

  /**
   * Searches plugged devices
   */
  public final void checkConnected() {
    Timber.d("Check if USB device connected");
    UsbConnection.this.findDevices();
  }

  public final void setReady(final boolean ready) {
    UsbConnection.this.ready = ready;
  }

  /**
   * Before openDevice has created the port, data is dropped without an error.
   */
  public final void sendData(final byte[] data) {

    if (this.debugEnabled) {
      Timber.v("DATA SEND: " + HexKt.toHexList(data));
    }

    UsbSerialDevice current = this.port;
    if (current != null) {
      current.write(data);
    }
  }

  /**
   * Wires one UsbChannel into both this connection and the UsbController, which receives this
   * instance as its UsbPort; the connection starts neither ready nor listening.
   */
  public UsbConnection(final Context context, final UsbManager usbManager, final NetworkConnector connectionDataHelper, final UsbDeviceController usbDeviceController, final boolean debugEnabled) {

    this.context = context;
    this.usbManager = usbManager;
    this.connectionDataHelper = connectionDataHelper;
    this.debugEnabled = debugEnabled;
    this.channel = new UsbChannel();
    this.stateMachine = new UsbController(this.context, this.connectionDataHelper, this.channel, (UsbPort) this,
      usbDeviceController, this.debugEnabled);

    this.dataListener = new UsbSerialInterface.UsbReadCallback() {

      @Override
      public final void onReceivedData(final byte[] data) {

        // Empty reads are dropped so consumers never see a zero-length chunk.
        if (data.length != 0) {
          UsbConnection.this.channel.emitData(data);
        }

      }
    };
  }
}
