/*
 * Lets a swiped row in the device list be reported to a listener while only that row's foreground
 * view moves. The draw, draw-over and clear hooks pass the holder's foreground view to the default
 * UI util, so the swipe offset moves that view and not the whole item. A finished swipe hands the
 * holder, direction and current adapter position to the listener. Every hook casts the holder to
 * DeviceListAdapter.DeviceViewHolder, so it only works with that adapter's holders.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class DeviceItemTouchCallback extends ItemTouchHelper.SimpleCallback {
   private final ItemMoveListener listener;

   @Override
   public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      View foregroundView = ((DeviceListAdapter.DeviceViewHolder) viewHolder).getForegroundView();
      // Resets the translation left on the foreground view once the swipe or its return animation
      // ends.
      ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView);
   }

   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
      // The callback leaves the adapter untouched; the listener decides what a swipe means.
      this.listener.onItemMove(viewHolder, direction, viewHolder.getAdapterPosition());
   }

   @Override
   public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      View foregroundView = ((DeviceListAdapter.DeviceViewHolder) viewHolder).getForegroundView();
      ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
   }

   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // Reports success without changing any data, so a drag would not reorder the list.
      return true;
   }

   @Override
   public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
      View foregroundView = ((DeviceListAdapter.DeviceViewHolder) viewHolder).getForegroundView();
      ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
   }

   /**
    * dragDirs and swipeDirs are ItemTouchHelper direction flags, passed on as they are.
    */
   public DeviceItemTouchCallback(int dragDirs, int swipeDirs, ItemMoveListener listener) {
      super(dragDirs, swipeDirs);
      this.listener = listener;
   }
}
