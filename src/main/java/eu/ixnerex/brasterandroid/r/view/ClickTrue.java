/*
 * Click listener that pushes true to the given observer on every click and never completes it.
 */
package eu.ixnerex.brasterandroid.r.view;

import android.view.View;

import io.reactivex.Observer;

final class ClickTrue implements View.OnClickListener {
    final Observer observer;

    public void onClick(View view) {
        observer.onNext(true);
    }

    ClickTrue(Observer observer) {
        this.observer = observer;
    }
}
