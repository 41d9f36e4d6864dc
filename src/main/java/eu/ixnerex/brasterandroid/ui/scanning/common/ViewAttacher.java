/*
 * Adapts an overlay attacher to MessageAnimator by forwarding animateMessage to attachView, so the
 * text view and the show flag arrive unchanged.
 */
package eu.ixnerex.brasterandroid.ui.scanning.common;

import android.view.View;

import eu.ixnerex.brasterandroid.ui.infopanel.MessageAnimator;

import io.reactivex.Completable;

/**
 * Puts a view on the screen's overlay; the Completable ends once it is shown. It serves as the
 * MessageAnimator that MatrixVerifierController is given, the flag passed on unchanged.
 */
public interface ViewAttacher extends MessageAnimator {
    Completable attachView(View view, boolean flag);

    @Override
    default Completable animateMessage(View text, boolean show) {
        return attachView(text, show);
    }
}
