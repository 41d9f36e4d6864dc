/*
 * Shared listener that ignores clicks; setting it on a view makes the view clickable, so it
 * consumes taps.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import android.view.View;

/** Click listener that does nothing. */
final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
