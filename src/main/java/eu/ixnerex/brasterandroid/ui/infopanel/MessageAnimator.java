package eu.ixnerex.brasterandroid.ui.infopanel;

import android.view.View;

/**
 * Animates a message view in or out and returns the h.b.b type for the caller to run.
 */
public interface MessageAnimator {
    h.b.b animateMessage(View text, boolean show);
}
