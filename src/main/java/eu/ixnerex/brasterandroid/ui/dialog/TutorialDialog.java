/*
 * Shows a tutorial dialog from the dialog_ixnerex_tutorial_tutorial layout, and
 * isDismissOnTouchOutside always returns true. Fade-in enables the buttons on completion. Fade-out
 * logs errors, removes the view when finished and forwards the result to the dialog-dismissed
 * subject.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import android.content.Context;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

public final class TutorialDialog extends DialogView {
    private final boolean cancelable;

    public TutorialDialog(Context context, DialogDefinition dialogDefinition) {
        super(context, dialogDefinition);
        this.cancelable = true;
    }

    @Override
    public boolean isDismissOnTouchOutside() {
        return this.cancelable;
    }

    @Override
    protected void animateIn() {
        // Values and errors from the fade-in are swallowed. If the fade-in fails, the completion
        // action never runs and the buttons are not made clickable.
        ViewUtils.fadeIn(this).subscribeOn(AndroidSchedulers.mainThread()).subscribe(TutorialDismissIgnorer.INSTANCE, TutorialErrorIgnorer.INSTANCE, new Action() {
            @Override
            public final void run() {
                setButtonsClickable(true);
            }
        });
    }

    @Override
    protected void animateOut() {
        // Unlike the document's other dialogs, no logging of emitted values is attached here; only
        // errors are logged.
        ViewUtils.fadeOut(this).doOnError(TutorialFadeErrorLogger.INSTANCE).doOnComplete(new Action() {
            @Override
            public final void run() {
                removeFromParent();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(getDialogDismissedSubject());
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.dialog_ixnerex_tutorial_tutorial, this);
    }

    @Override
    protected void setupContent(Integer num, String str) {
    }
}
