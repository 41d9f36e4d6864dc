/*
 * Handles the cancel button by returning the device screen from unregister mode to select mode. It
 * tells the adapter to leave selection mode, resets buttons through access$setMode, and reattaches
 * the activity's ItemTouchHelper to the list.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import eu.ixnerex.brasterandroid.databinding.DeviceListBinding;

// Cancel button: leaves unregister mode and turns swiping back on
final class SelectDeviceClickListener implements View.OnClickListener {
   final DeviceListBinding selectDeviceLayout;
   final DeviceManagementActivity activity;

   @Override
   public final void onClick(View it) {
      this.activity.getDeviceManagementListAdapter().enterSelectionMode(false);
      DeviceManagementActivity.access$setMode(this.activity, DeviceManagementActivity.Mode.SELECT_DEVICE);
      ItemTouchHelper helper = DeviceManagementActivity.access$getItemTouchHelper$p(this.activity);
      // Undoes the detach done by the long-click listener, so rows can be swiped again.
      helper.attachToRecyclerView(this.selectDeviceLayout.deviceList);
   }

   SelectDeviceClickListener(DeviceListBinding selectDeviceLayout, DeviceManagementActivity activity) {
      this.selectDeviceLayout = selectDeviceLayout;
      this.activity = activity;
   }
}
