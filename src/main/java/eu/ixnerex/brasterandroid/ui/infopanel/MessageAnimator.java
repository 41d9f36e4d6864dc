package eu.ixnerex.brasterandroid.ui.infopanel;

import android.view.View;

/**
 * Animates a message view in or out and returns the io.reactivex.Completable type for the caller to run.
 */
public interface MessageAnimator {
    io.reactivex.Completable animateMessage(View text, boolean show);
}
