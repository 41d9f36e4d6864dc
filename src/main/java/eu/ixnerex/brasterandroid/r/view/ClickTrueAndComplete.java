/*
 * Click listener that pushes true and then completes the observer, so a subscriber sees exactly
 * one click.
 */
package eu.ixnerex.brasterandroid.r.view;

import android.view.View;

import io.reactivex.Observer;

final class ClickTrueAndComplete implements View.OnClickListener {
    final Observer observer;

    public void onClick(View view) {
        observer.onNext(true);
        observer.onComplete();
    }

    ClickTrueAndComplete(Observer observer) {
        this.observer = observer;
    }
}
