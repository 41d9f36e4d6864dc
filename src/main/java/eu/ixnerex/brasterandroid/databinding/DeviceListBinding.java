/*
 * Holds the views of a device selection screen: a device RecyclerView with its empty and loading
 * states, plus select, register, unregister, cancel and close buttons. It also holds the
 * ObservableStatus that drives them. A subclass locates the views, passes them in order to the
 * constructor, and implements setViewModel to observe the model and rebind.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class DeviceListBinding extends ViewDataBinding {
  public final MontserratRegularButton cancelButton;

  public final RecyclerView deviceList;

  public final LinearLayout deviceListEmpty;

  public final CircleProgressView deviceLoadingProgress;

  /**
   * In the subclass this is bindings slot 1, a LinearLayout that receives the load state. The view
   * whose id is button_container is a different FrameLayout, passed as the first constructor
   * parameter.
   */
  public final LinearLayout buttonContainer;

  public final AppCompatImageButton closeButton;

  public final LinearLayout textContainer;

  public final MontserratRegularButton registerDeviceButton;

  public final MontserratRegularButton selectDeviceButton;

  public final MontserratRegularButton unregisterDeviceButton;

  /**
   * Starts null; the subclass reads it each time it rebinds the views.
   */
  protected ObservableStatus mViewModel;

  protected DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonContainerFrame, MontserratRegularButton cancelButton, RecyclerView deviceList,
      LinearLayout deviceListEmpty, CircleProgressView deviceLoadingProgress,
      AppCompatImageButton closeButton, FrameLayout closeButtonContainer,
      LinearLayout buttonContainer, LinearLayout textContainer,
      MontserratRegularButton registerDeviceButton, MontserratRegularButton selectDeviceButton,
      MontserratRegularButton unregisterDeviceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deviceList = deviceList;
    this.deviceListEmpty = deviceListEmpty;
    this.deviceLoadingProgress = deviceLoadingProgress;
    this.closeButton = closeButton;
    this.buttonContainer = buttonContainer;
    this.textContainer = textContainer;
    this.registerDeviceButton = registerDeviceButton;
    this.selectDeviceButton = selectDeviceButton;
    this.unregisterDeviceButton = unregisterDeviceButton;
  }

  /**
   * Implemented to store the model, observe it and schedule a rebind.
   */
  public abstract void setViewModel(ObservableStatus viewModel);
}
