/*
 * Concrete dialog that inflates the stacked-buttons layout and animates with fades. Fading in
 * makes the buttons clickable. Fading out removes the view from its parent and passes the result
 * into the dismissed subject.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import android.content.Context;
import android.view.View;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

/**
 * Dialog with stacked buttons that fades in and out.
 */
public final class StackedButtonsDialogView extends DialogView {
    /**
     * Assigned only after the base constructor returns, so it is still false while inflateLayout
     * and setup run.
     */
    private final boolean dismissOnTouchOutside;

    @Override
    public boolean isDismissOnTouchOutside() {
        return dismissOnTouchOutside;
    }

    public StackedButtonsDialogView(Context context, DialogDefinition definition) {
        super(context, definition);
        this.dismissOnTouchOutside = definition.isDismissOnTouchOutside();
    }

    @Override
    protected void animateIn() {
        ViewUtils.fadeIn(this)
                .doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        // setup left the buttons unclickable; they become usable only once the
                        // fade-in completes.
                        StackedButtonsDialogView.this.setButtonsClickable(true);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /** Note that we call removeFromParent() here. */
    @Override
    protected void animateOut() {
        // On completion the view's removal from its parent is posted. Subscribing the subject
        // forwards values, errors and completion to it, so once terminated it ignores values from
        // later fade-outs.
        ViewUtils.fadeOut(this)
                .doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        StackedButtonsDialogView.this.removeFromParent();
                    }
                })
                .doOnError(FadeOutErrorLogger.instance)
                .doOnNext(DismissLogger.instance)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(getDialogDismissedSubject());
    }

    @Override
    protected void inflateLayout() {
        View.inflate(this.getContext(), R.layout.dialog_ixnerex_stacked_buttons, this);
    }
}
