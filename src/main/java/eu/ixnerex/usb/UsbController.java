/*
 * Reacts to USB state changes. handleState can show the state as a toast on the UI thread, and it
 * always pushes the state into UsbChannel. observeStates returns that channel's state stream with
 * a side effect that sends each state to a handler on the computation scheduler, so handlers only
 * run while a caller is subscribed to the returned Observable. The handlers for detached and
 * device-found states send messages to the device based on the current connection data. The
 * device-found path ends by feeding a Failed state back through handleState.
 */
package eu.ixnerex.usb;

import timber.log.Timber;

import android.content.Context;
import android.widget.Toast;

import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.wifi.NetworkConnector;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.concurrent.Callable;

import org.jetbrains.anko.AsyncKt;

public final class UsbController {
   private final Context context;
   /**
    * Supplies the connection type, the USB check and the Wi-Fi and USB SSIDs that onAttached and
    * onDetached compare.
    */
   private final NetworkConnector connectionDataHelper;
   private final UsbChannel usbCommunicationBus;

   private final UsbPort usbAction;
   private final UsbDeviceController usbDeviceController;

   /**
    * When true, each state passed to handleState is also shown as a short toast.
    */
   private final boolean showToast;

   public UsbController(Context context, NetworkConnector connectionDataHelper, UsbChannel usbCommunicationBus, UsbPort usbAction, UsbDeviceController usbDeviceController, boolean showToast) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(connectionDataHelper, "connectionDataHelper");
      Intrinsics.checkParameterIsNotNull(usbCommunicationBus, "usbCommunicationBus");
      Intrinsics.checkParameterIsNotNull(usbAction, "usbAction");
      Intrinsics.checkParameterIsNotNull(usbDeviceController, "usbDeviceController");
      this.context = context;
      this.connectionDataHelper = connectionDataHelper;
      this.usbCommunicationBus = usbCommunicationBus;
      this.usbAction = usbAction;
      this.usbDeviceController = usbDeviceController;
      this.showToast = showToast;
   }

   private final void preparing() {
   }

   private final void searching() {
   }

   private final void connecting() {
   }

   private final void receiving() {
   }

   private final void idle() {
   }

   /**
    * Runs for Attached states and asks the port to find devices.
    */
   private final void startUsbAction() {
      this.usbAction.findDevices();
   }

   /**
    * Runs for PermissionGranted states and opens the device.
    */
   private final void stopUsbAction() {
      this.usbAction.openDevice();
   }

   /**
    * Runs for Disconnected states and closes the port.
    */
   private final void cancelUsbAction() {
      this.usbAction.closePort();
   }

   /**
    * Runs for Closed states and resets the channel's data stream.
    */
   private final void resetBus() {
      this.usbCommunicationBus.resetDataStream();
   }

   public final void handleState(final UsbState usbState) {
      Intrinsics.checkParameterIsNotNull(usbState, "usbState");
      Timber.d("Handle new state " + usbState);
      // The toast is created on the UI thread through Anko's runOnUiThread, because handleState
      // may be called from any thread.
      if (this.showToast) {
         AsyncKt.runOnUiThread(this.context, new Function1() {
            public final void show(Context receiver) {
               Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
               // Duration 0 is Toast.LENGTH_SHORT.
               Toast toast = Toast.makeText(UsbController.this.context, usbState.toString(), 0);
               toast.show();
               Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
            }

            @Override
            public Object invoke(Object receiver) {
               show((Context) receiver);
               return Unit.INSTANCE;
            }
         });
      }

      // The state is emitted whether or not a toast is shown.
      this.usbCommunicationBus.emitState(usbState);
   }

   public final Observable<UsbState> observeStates() {
      // observeOn moves dispatch onto the computation scheduler, so handlers run on a different
      // thread than the one that called handleState.
      Observable<UsbState> stateStream = this.usbCommunicationBus.getStateStream().observeOn(Schedulers.computation()).doOnNext(new Consumer<UsbState>() {
         @Override
         public final void accept(UsbState usbState) {
            Timber.d("Handle usb state " + usbState + " in [" + UsbController.this.getClass().getSimpleName() + "]");
            // The checks run in this order and at most one handler runs per state; a state type
            // not listed here is only logged.
            if (usbState instanceof UsbState.Detached) {
               UsbController.this.onDetached();
            } else if (usbState instanceof UsbState.Attached) {
               UsbController.this.startUsbAction();
            } else if (usbState instanceof UsbState.PermissionRequested) {
               UsbController.this.receiving();
            } else if (usbState instanceof UsbState.PermissionGranted) {
               UsbController.this.stopUsbAction();
            } else if (usbState instanceof UsbState.PermissionDenied) {
               UsbController.this.connecting();
            } else if (usbState instanceof UsbState.DeviceFound) {
               UsbController.this.onAttached();
            } else if (usbState instanceof UsbState.Failed) {
               UsbController.this.idle();
            } else if (usbState instanceof UsbState.NoDevices) {
               UsbController.this.searching();
            } else if (usbState instanceof UsbState.Connected) {
               UsbController.this.preparing();
            } else if (usbState instanceof UsbState.Disconnected) {
               UsbController.this.cancelUsbAction();
            } else if (usbState instanceof UsbState.Closed) {
               UsbController.this.resetBus();
            }

         }
      });
      Intrinsics.checkExpressionValueIsNotNull(stateStream, "usbCommunicationBus.obse\u2026      }\n                }");
      return stateStream;
   }

   private final void onDetached() {
      // A reset is sent only when the current connection is over USB, but the port is closed in
      // every case.
      if (this.connectionDataHelper.isConnectedViaUsb()) {
         // The returned stream is subscribed with an error handler that only logs and is not kept,
         // so it cannot be cancelled from here.
         this.usbDeviceController.sendReset("Detached USB cable from device").subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
            }
         }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
               Timber.e(throwable, "Reset message failed");
            }
         });
      }

      // closePort runs once subscribe returns, whether the reset has succeeded, failed or is still
      // pending.
      this.usbAction.closePort();
   }

   private final Observable<Unit> deviceReadyObservable() {
      // Deferred: handleState runs only when the returned Observable is subscribed, and it then
      // emits Unit once.
      Observable observable = Observable.fromCallable(new Callable() {
         public final void callUsbDeviceReady() {
            UsbController.this.handleState(new UsbState.Failed());
         }

         @Override
         public Object call() {
            this.callUsbDeviceReady();
            return Unit.INSTANCE;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.fromCallable \u2026State.UsbDeviceReady()) }");
      return observable;
   }

   private final void onAttached() {
      ConnectionType connectionType = this.connectionDataHelper.getConnectionData().getConnectionType();
      Observable deviceMessage;
      // The null check is needed because switching on a null enum throws NullPointerException; a
      // null type sends no message, the same as any type other than WIFI or USB.
      if (connectionType != null) {
         switch (connectionType) {
            case WIFI:
               // On Wi-Fi, a ping is sent when the current SSID equals the attached USB SSID,
               // otherwise a start message naming both; areEqual treats two nulls as equal.
               if (Intrinsics.areEqual((Object) this.connectionDataHelper.getConnectionData().getSsid(), (Object) this.connectionDataHelper.getConnectionData().getAttachedUsbSsid())) {
                  deviceMessage = this.usbDeviceController.sendPing("Attached USB cable to device");
               } else {
                  deviceMessage = this.usbDeviceController.sendStart("Attached USB cable to device ssid:" + this.connectionDataHelper.getConnectionData().getAttachedUsbSsid() + " when was connected device ssid:" + this.connectionDataHelper.getConnectionData().getSsid());
               }
               break;
            case USB:
               // On USB, a stop is sent only when a connected USB SSID exists and differs from the
               // attached one. For example, connected A with attached B sends a stop, while
               // connected null with attached B sends nothing.
               if (this.connectionDataHelper.getConnectionData().getConnectedUsbSsid() != null && !Intrinsics.areEqual((Object) this.connectionDataHelper.getConnectionData().getConnectedUsbSsid(), (Object) this.connectionDataHelper.getConnectionData().getAttachedUsbSsid())) {
                  deviceMessage = this.usbDeviceController.sendStop("Attached USB cable to wrong usb device ssid:" + this.connectionDataHelper.getConnectionData().getAttachedUsbSsid() + " when was connected to usb device ssid:" + this.connectionDataHelper.getConnectionData().getConnectedUsbSsid());
               } else {
                  deviceMessage = Observable.empty();
                  Intrinsics.checkExpressionValueIsNotNull(deviceMessage, "Observable.empty()");
               }
               break;
            default:
               deviceMessage = Observable.empty();
               Intrinsics.checkExpressionValueIsNotNull(deviceMessage, "Observable.empty()");
         }
      } else {
         deviceMessage = Observable.empty();
         Intrinsics.checkExpressionValueIsNotNull(deviceMessage, "Observable.empty()");
      }

      // ignoreElements drops the message's items, and andThen subscribes deviceReadyObservable
      // only after the message completes. If the message fails, no Failed state is emitted and the
      // error is only logged.
      deviceMessage.ignoreElements().andThen(this.deviceReadyObservable()).subscribe(new Consumer<Object>() {
         @Override
         public void accept(Object value) {
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) {
            Timber.e(throwable, "Device message failed");
         }
      });
   }

}
