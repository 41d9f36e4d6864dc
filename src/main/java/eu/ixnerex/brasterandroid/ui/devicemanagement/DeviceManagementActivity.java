/*
 * Shows the registered devices and lets the user pick one, swipe one away, or mark several for
 * unregistering, while the injected presenter does the actual work. onCreate injects, binds the
 * layout, builds the toolbar and list, and attaches this view to the presenter; onStart then wires
 * the listeners, resets to select mode and attaches the swipe helper. The presenter answers
 * through showDevices, setLoading and showError, which switch between spinner, list and empty
 * panel and make the buttons clickable again. Mode decides which buttons are visible, and swiping
 * is detached while devices are marked for unregistering.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.databinding.DeviceListBinding;
import eu.ixnerex.brasterandroid.databinding.DeviceManagementBaseBinding;
import eu.ixnerex.brasterandroid.databinding.ToolbarBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.Dialog;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.DialogView;
import eu.ixnerex.brasterandroid.ui.examination.LoadStatus;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DeviceManagementActivity extends eu.ixnerex.brasterandroid.ui.base2.BaseActivity<DeviceManagementPresenter> implements DeviceManagementView {
   /**
    * slideTopAnim and fadeOutAnim form the enter transition in onCreate; slideFinishAnim is given
    * to the presenter whenever the screen is left.
    */
   private final int slideTopAnim;
   private final int fadeOutAnim;
   private final int slideFinishAnim;
   /**
    * Most recent unregister confirmation; onBackPressed dismisses it and clears it.
    */
   private Dialog confirmationDialog;
   @Inject
   protected DialogFactory dialogFactory;
   @Inject
   public DeviceManagementPresenter presenter;
   @Inject
   public ToolbarViewModel toolbarViewModel;
   @Inject
   public DeviceListAdapter deviceManagementListAdapter;
   @Inject
   public ObservableStatus infoPanelViewModel;
   /**
    * Assigned in onCreate; every view method reads it, so none may run before onCreate.
    */
   protected DeviceManagementBaseBinding binding;
   /**
    * Built in setupRecyclerView, attached in initDeviceList and by the cancel button, detached by
    * a long click.
    */
   private ItemTouchHelper itemTouchHelper;
   public static final DeviceManagementActivity.Companion COMPANION = new DeviceManagementActivity.Companion(null);

   public DeviceManagementActivity() {
      this.slideTopAnim = R.anim.slide_top;
      this.fadeOutAnim = R.anim.fade_out;
      this.slideFinishAnim = R.anim.slide_finish_top;
   }

   /**
    * Returns slideFinishAnim in every case; it serves as the exit animation.
    */
   protected final int restartOrFinish() {
      return this.slideFinishAnim;
   }

   public final DeviceListAdapter getDeviceManagementListAdapter() {
      DeviceListAdapter adapter = this.deviceManagementListAdapter;
      return adapter;
   }

   protected DialogFactory getDialogFactory() {
      DialogFactory factory = this.dialogFactory;
      return factory;
   }

   /**
    * Called by the close button to ask the presenter for its initial info again.
    */
   protected final void loadDevices() {
      this.createPresenter().showInitInfo();
   }

   @Override
   public void setLoading(boolean animated) {
      DeviceListBinding selectDeviceLayout = this.binding.selectDeviceLayout;
      selectDeviceLayout.deviceLoadingProgress.stopSpinning();
      if (animated) {
         // zipAll groups the three fades and subscribe starts them together; the combined result
         // is ignored.
         ObservableUtilsKt.zipAll(ViewUtils.fadeOut(selectDeviceLayout.deviceLoadingProgress, View.GONE), ViewUtils.fadeOut(selectDeviceLayout.deviceList, View.GONE), ViewUtils.fadeIn(selectDeviceLayout.deviceListEmpty)).subscribe();
      } else {
         CircleProgressView progressView = selectDeviceLayout.deviceLoadingProgress;
         ViewUtils.goAway(progressView);
         LinearLayout emptyView = selectDeviceLayout.deviceListEmpty;
         ViewUtils.show(emptyView);
         RecyclerView deviceList = selectDeviceLayout.deviceList;
         ViewUtils.goAway(deviceList);
      }

      this.setButtonsClickable(true);
   }

   @Override
   public void onBackPressed() {
      Dialog dialog = this.confirmationDialog;
      if (dialog != null && dialog.isAttached()) {
         dialog = this.confirmationDialog;
         if (dialog != null && dialog.isDismissOnTouchOutside()) {
            dialog = this.confirmationDialog;
            if (dialog != null) {
               dialog.dismiss();
            }

            // Cleared so that the next back press leaves the screen.
            this.confirmationDialog = null;
            return;
         }
      }

      this.createPresenter().openScreen(this.slideFinishAnim);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection must come first, because infoPanelViewModel and the other injected fields are
      // read just below.
      IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectDeviceManagementActivity(this);
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_management);
      this.binding = (DeviceManagementBaseBinding) contentBinding;
      DeviceManagementBaseBinding activityBinding = this.binding;
      DeviceListBinding selectDeviceLayout = activityBinding.selectDeviceLayout;
      ObservableStatus viewModel = this.infoPanelViewModel;
      selectDeviceLayout.setViewModel(viewModel);
      this.setupToolbar();
      // The swipe helper is created here so that initDeviceList in onStart can attach it.
      this.setupRecyclerView();
      this.createPresenter().attachView(this);
      this.overridePendingTransition(this.slideTopAnim, this.fadeOutAnim);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The presenter is told to clean up after the activity's own teardown.
      this.createPresenter().onDestroy();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Runs on every start; setOnClickListener replaces the earlier view listeners instead of
      // adding more.
      this.setupListeners();
      this.initDeviceList();
   }

   @Override
   public void showError() {
      // Only makes the buttons usable again; what is shown stays as it was.
      this.setButtonsClickable(true);
   }

   private final void finishIfLimitReached() {
      ObservableStatus viewModel = this.infoPanelViewModel;
      // Taps do nothing unless the status is LIMIT, in which case result code 1 is set and the
      // screen closes.
      if (viewModel.getState().get() == LoadStatus.LIMIT) {
         this.setResult(1);
         this.createPresenter().openScreen(this.slideFinishAnim);
      }

   }

   private final void resetToSelectMode() {
      // Clears the selection, shows the select-mode buttons and the spinner without animation,
      // ready for the presenter's next answer.
      DeviceListAdapter adapter = this.deviceManagementListAdapter;
      adapter.clearSelection();
      this.setMode(DeviceManagementActivity.Mode.SELECT_DEVICE);
      this.setLoadingState(false);
   }

   private final void setupRecyclerView() {
      DeviceListBinding selectDeviceLayout = this.binding.selectDeviceLayout;
      RecyclerView deviceList = selectDeviceLayout.deviceList;
      DeviceListAdapter adapter = this.deviceManagementListAdapter;
      deviceList.setAdapter(adapter);
      Drawable divider = deviceList.getContext().getDrawable(R.drawable.item_divider);
      // The divider is added only when the drawable resolves; orientation 1 is
      // DividerItemDecoration.VERTICAL.
      if (divider != null) {
         DividerItemDecoration decoration = new DividerItemDecoration(deviceList.getContext(), 1);
         decoration.setDrawable(divider);
         deviceList.addItemDecoration(decoration);
      }

      deviceList.setLayoutManager(new LinearLayoutManager(deviceList.getContext()));
      // no dragging, swipe towards the start edge (16) only; a swiped device asks to be unregistered
      this.itemTouchHelper = new ItemTouchHelper(new DeviceItemTouchCallback(0, 16, new ItemMoveListener() {
         @Override
         public void onItemMove(RecyclerView.ViewHolder viewHolder, int direction, int position) {
            // Buttons stay unclickable until the dialog is cancelled or the presenter answers.
            DeviceManagementActivity.this.setButtonsClickable(false);
            IxnerexCredentials device = DeviceManagementActivity.this.getDeviceManagementListAdapter().getDevice(position);
            // A one-element list makes the dialog use the single-device message and highlight that
            // device's SSID.
            DeviceManagementActivity.this.showUnregisterConfirmation(CollectionsKt.listOf(device));
         }
      }));
   }

   private final void setupAdapterListeners() {
      DeviceListAdapter adapter = this.deviceManagementListAdapter;
      adapter.setClickListener(new Function2() {
         @Override
         public Object invoke(Object enterSelectionMode, Object hasSelection) {
            this.onSelectionChanged(((Boolean) enterSelectionMode).booleanValue(), ((Boolean) hasSelection).booleanValue());
            return Unit.INSTANCE;
         }

         public final void onSelectionChanged(boolean enterSelectionMode, boolean hasSelection) {
            // For example, (true, true) enables unregister and disables select, (false, true) does
            // the reverse, and any call with no selection disables both.
            DeviceManagementActivity.this.setUnregisterButtonEnabled(enterSelectionMode && hasSelection);
            DeviceManagementActivity.this.setSelectDeviceButtonEnabled(!enterSelectionMode && hasSelection);
         }
      });
      adapter = this.deviceManagementListAdapter;
      // A long click starts unregister mode and returns true.
      adapter.setLongClickListener(new Function0() {
         @Override
         public Object invoke() {
            return this.unregisterSelected();
         }

         // swiping is switched off while devices are picked for unregistering
         public final boolean unregisterSelected() {
            ItemTouchHelper helper = DeviceManagementActivity.access$getItemTouchHelper$p(DeviceManagementActivity.this);
            // Attaching to null detaches the helper from the list.
            helper.attachToRecyclerView(null);
            DeviceManagementActivity.access$setMode(DeviceManagementActivity.this, DeviceManagementActivity.Mode.UNREGISTER_DEVICE);
            return true;
         }
      });
   }

   private final void setupListeners() {
      this.setupClickListeners();
      this.setupAdapterListeners();
   }

   private final void setupClickListeners() {
      DeviceListBinding selectDeviceLayout = this.binding.selectDeviceLayout;
      Button selectDeviceButton = selectDeviceLayout.selectDeviceButton;
      selectDeviceButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            DeviceManagementActivity.this.setButtonsClickable(false);
            // CollectionsKt.first throws on an empty selection; the adapter's click listener
            // enables this button only when hasSelection is true.
            DeviceManagementActivity.this.createPresenter().selectDevice(DeviceManagementActivity.this.restartOrFinish(), CollectionsKt.first(DeviceManagementActivity.this.getDeviceManagementListAdapter().getSelectedDevices()));
         }
      });
      Button registerDeviceButton = selectDeviceLayout.registerDeviceButton;
      registerDeviceButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            DeviceManagementActivity.this.setButtonsClickable(false);
            // Register goes through the presenter's mobile data settings step.
            DeviceManagementActivity.this.createPresenter().openMobileDataSettings();
         }
      });
      Button unregisterDeviceButton = selectDeviceLayout.unregisterDeviceButton;
      unregisterDeviceButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            DeviceManagementActivity.this.setButtonsClickable(false);
            // Every selected device goes into one confirmation; a single selection gets the
            // single-device wording.
            DeviceManagementActivity.this.showUnregisterConfirmation(DeviceManagementActivity.this.getDeviceManagementListAdapter().getSelectedDevices());
         }
      });
      Button cancelButton = selectDeviceLayout.cancelButton;
      // Cancel needs the layout so it can reattach the swipe helper to the list.
      cancelButton.setOnClickListener(new SelectDeviceClickListener(selectDeviceLayout, this));
      View closeButton = selectDeviceLayout.closeButton;
      closeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            DeviceManagementActivity.this.loadDevices();
         }
      });
      View textContainer = selectDeviceLayout.textContainer;
      textContainer.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            DeviceManagementActivity.access$finishIfLimitReached(DeviceManagementActivity.this);
         }
      });
   }

   private final void initDeviceList() {
      // Resets to select mode before the helper is reattached, then has the presenter set up its
      // retry function.
      this.resetToSelectMode();
      ItemTouchHelper helper = this.itemTouchHelper;
      DeviceManagementBaseBinding activityBinding = this.binding;
      helper.attachToRecyclerView(activityBinding.selectDeviceLayout.deviceList);
      this.createPresenter().createRetryFunction();
   }

   private final void setupToolbar() {
      DeviceManagementBaseBinding activityBinding = this.binding;
      ToolbarBinding toolbarBinding = activityBinding.navigationToolbarLayout;
      ToolbarViewModel viewModel = this.toolbarViewModel;
      toolbarBinding.setViewModel(viewModel);
      viewModel = this.toolbarViewModel;
      // The title is set and navigation reduced to a close button, whose handler hides the
      // keyboard before leaving.
      viewModel.getTitle().set(this.getString(R.string.dashboard_device_management));
      viewModel = this.toolbarViewModel;
      viewModel.getNavigationMode().set(NavigationMode.ONLY_CLOSE);
      activityBinding.navigationToolbarLayout.rightButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ViewAnimKt.hideKeyboard(it);
            DeviceManagementActivity.this.createPresenter().openScreen(DeviceManagementActivity.this.restartOrFinish());
         }
      });
   }

   /**
    * Clickability is separate from the enabled look set by setButtonEnabled and from the
    * visibility set by the mode; the four buttons are switched together.
    */
   private final void setButtonsClickable(boolean isClickable) {
      DeviceListBinding selectDeviceLayout = this.binding.selectDeviceLayout;
      Button button = selectDeviceLayout.registerDeviceButton;
      button.setClickable(isClickable);
      button = selectDeviceLayout.selectDeviceButton;
      button.setClickable(isClickable);
      button = selectDeviceLayout.unregisterDeviceButton;
      button.setClickable(isClickable);
      button = selectDeviceLayout.cancelButton;
      button.setClickable(isClickable);
   }

   private final void setSelectDeviceButtonEnabled(boolean enabled) {
      Button button = this.binding.selectDeviceLayout.selectDeviceButton;
      this.setButtonEnabled(button, enabled);
   }

   /**
    * Routes the flag to ViewUtils.enable or ViewUtils.disable.
    */
   private final void setButtonEnabled(Button button, boolean enabled) {
      if (enabled) {
         ViewUtils.enable(button);
      } else {
         ViewUtils.disable(button);
      }

   }

   private final void setUnregisterButtonEnabled(boolean enabled) {
      Button button = this.binding.selectDeviceLayout.unregisterDeviceButton;
      this.setButtonEnabled(button, enabled);
   }

   /**
    * Shows the spinner and hides the list and empty panel, yet leaves the buttons clickable.
    */
   private final void setLoadingState(boolean animated) {
      DeviceListBinding selectDeviceLayout = this.binding.selectDeviceLayout;
      selectDeviceLayout.deviceLoadingProgress.spin();
      if (animated) {
         ObservableUtilsKt.zipAll(ViewUtils.fadeIn(selectDeviceLayout.deviceLoadingProgress), ViewUtils.fadeOut(selectDeviceLayout.deviceListEmpty, View.GONE), ViewUtils.fadeOut(selectDeviceLayout.deviceList, View.GONE)).subscribe();
      } else {
         CircleProgressView progressView = selectDeviceLayout.deviceLoadingProgress;
         ViewUtils.show(progressView);
         RecyclerView deviceList = selectDeviceLayout.deviceList;
         ViewUtils.goAway(deviceList);
         LinearLayout emptyView = selectDeviceLayout.deviceListEmpty;
         ViewUtils.goAway(emptyView);
      }

      this.setButtonsClickable(true);
   }

   private final void setMode(DeviceManagementActivity.Mode mode) {
      // Both action buttons start disabled in either mode; the adapter's click listener enables
      // them again once a selection exists.
      this.setSelectDeviceButtonEnabled(false);
      this.setUnregisterButtonEnabled(false);
      this.setSelectRegisterVisibility(mode);
      this.setUnregisterVisibility(mode);
   }

   private final void setSelectRegisterVisibility(DeviceManagementActivity.Mode mode) {
      DeviceListBinding selectDeviceLayout = this.binding.selectDeviceLayout;
      Button button;
      // SELECT_DEVICE shows select and register, UNREGISTER_DEVICE hides them;
      // setUnregisterVisibility does the opposite for unregister and cancel.
      switch (mode) {
      case SELECT_DEVICE:
         button = selectDeviceLayout.selectDeviceButton;
         ViewUtils.show(button);
         button = selectDeviceLayout.registerDeviceButton;
         ViewUtils.show(button);
         break;
      case UNREGISTER_DEVICE:
         button = selectDeviceLayout.selectDeviceButton;
         ViewUtils.goAway(button);
         button = selectDeviceLayout.registerDeviceButton;
         ViewUtils.goAway(button);
         break;
      default:
         break;
      }

   }

   private final void setUnregisterVisibility(DeviceManagementActivity.Mode mode) {
      DeviceListBinding selectDeviceLayout = this.binding.selectDeviceLayout;
      MontserratRegularButton button;
      switch (mode) {
      case SELECT_DEVICE:
         button = selectDeviceLayout.unregisterDeviceButton;
         ViewUtils.goAway(button);
         button = selectDeviceLayout.cancelButton;
         ViewUtils.goAway(button);
         break;
      case UNREGISTER_DEVICE:
         button = selectDeviceLayout.unregisterDeviceButton;
         ViewUtils.show(button);
         button = selectDeviceLayout.cancelButton;
         ViewUtils.show(button);
         break;
      default:
         break;
      }

   }

   @Override
   public void showDevices(List<IxnerexCredentials> deviceList, boolean animated) {
      DeviceListBinding selectDeviceLayout = this.binding.selectDeviceLayout;
      selectDeviceLayout.deviceLoadingProgress.stopSpinning();
      if (animated) {
         ObservableUtilsKt.zipAll(ViewUtils.fadeOut(selectDeviceLayout.deviceLoadingProgress, View.GONE), ViewUtils.fadeOut(selectDeviceLayout.deviceListEmpty, View.GONE), ViewUtils.fadeIn(selectDeviceLayout.deviceList)).subscribe();
      } else {
         CircleProgressView progressView = selectDeviceLayout.deviceLoadingProgress;
         ViewUtils.goAway(progressView);
         RecyclerView listView = selectDeviceLayout.deviceList;
         ViewUtils.show(listView);
         LinearLayout emptyView = selectDeviceLayout.deviceListEmpty;
         ViewUtils.goAway(emptyView);
      }

      DeviceListAdapter adapter = this.deviceManagementListAdapter;
      adapter.setDevices(deviceList);
      this.setButtonsClickable(true);
   }

   private final void showUnregisterConfirmation(final List<IxnerexCredentials> devices) {
      String message;
      // Exactly one device names its SSID; any other size, including zero, uses the count, so
      // three devices format unregister_multiple_devices with 3.
      if (devices.size() == 1) {
         message = this.getString(R.string.unregister_single_device, CollectionsKt.first(devices).getNetworkSSID());
      } else {
         Resources resources = this.getResources();
         message = ResourcesKt.getFormattedString(resources, R.string.unregister_multiple_devices, devices.size());
      }

      Integer confirmButtonText = R.string.unregister_device_button;
      Function0 confirmAction = new Function0() {
         @Override
         public Object invoke() {
            this.confirmUnregister();
            return Unit.INSTANCE;
         }

         public final void confirmUnregister() {
            // Confirming hands the same device list to the presenter.
            DeviceManagementActivity.this.createPresenter().openDeviceList(devices);
         }
      };
      Integer cancelButtonText = R.string.cancel_button;
      Function0 cancelAction = new Function0() {
         @Override
         public Object invoke() {
            this.dismissConfirmation();
            return Unit.INSTANCE;
         }

         public final void dismissConfirmation() {
            // Cancelling only makes the buttons clickable again; the dialog remains referenced
            // until back is pressed or another dialog replaces it.
            DeviceManagementActivity.this.setButtonsClickable(true);
         }
      };
      // 1011514 marks the constructor arguments that keep their default values
      DialogDefinition definition = new DialogDefinition(R.string.confirmation_header, null, message, null, null, null, confirmButtonText, confirmAction, false, null, null, false, cancelButtonText, null, false, cancelAction, false, false, false, null, 1011514, null);
      DialogFactory factory = this.getDialogFactory();
      DialogView dialog = factory.createDialog(definition);
      // Only the single-device message contains an SSID to highlight.
      if (devices.size() == 1) {
         dialog.setHighlightedPhrase(CollectionsKt.first(devices).getNetworkSSID());
      }

      // The dialog is stored after attaching so that onBackPressed can find and dismiss it.
      dialog.attach(ActivityUtils.topLevelContainer(this));
      this.confirmationDialog = dialog;
   }

   @Override
   protected DeviceManagementPresenter createPresenter() {
      DeviceManagementPresenter devicePresenter = this.presenter;
      return devicePresenter;
   }

   /**
    * These static accessors let the listener classes reach private members of the activity.
    */
   public static final void access$setMode(DeviceManagementActivity activity, DeviceManagementActivity.Mode mode) {
      activity.setMode(mode);
   }

   public static final void access$finishIfLimitReached(DeviceManagementActivity activity) {
      activity.finishIfLimitReached();
   }

   public static final ItemTouchHelper access$getItemTouchHelper$p(DeviceManagementActivity activity) {
      ItemTouchHelper helper = activity.itemTouchHelper;
      return helper;
   }

   /**
    * Despite its name, it opens the unregister confirmation for the given devices.
    */
   public static final void showDeviceList(DeviceManagementActivity activity, List devices) {
      activity.showUnregisterConfirmation(devices);
   }

   public static final void access$setButtonsClickable(DeviceManagementActivity activity, boolean isClickable) {
      activity.setButtonsClickable(isClickable);
   }

   public static final void access$setUnregisterButtonEnabled(DeviceManagementActivity activity, boolean enabled) {
      activity.setUnregisterButtonEnabled(enabled);
   }

   public static final void access$setSelectDeviceButtonEnabled(DeviceManagementActivity activity, boolean enabled) {
      activity.setSelectDeviceButtonEnabled(enabled);
   }

   public static final class Companion {
      /**
       * Builds an explicit intent that starts this activity.
       */
      public final Intent newIntent(Context context) {
         return new Intent(context, DeviceManagementActivity.class);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * Decides which buttons are visible; swiping is detached only while UNREGISTER_DEVICE is
    * entered by a long click.
    */
   static enum Mode {
      SELECT_DEVICE,
      UNREGISTER_DEVICE;
   }
}
