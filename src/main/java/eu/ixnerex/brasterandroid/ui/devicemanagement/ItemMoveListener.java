/*
 * Callback for a row moving from one adapter position to another.
 */
package eu.ixnerex.brasterandroid.ui.devicemanagement;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {
    void onItemMove(RecyclerView.ViewHolder viewHolder, int from, int to);
}
