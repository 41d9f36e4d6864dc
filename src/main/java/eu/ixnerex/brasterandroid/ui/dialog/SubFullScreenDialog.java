/*
 * Shows a dialog with the dialog_ixnerex_sub_full_screen layout. It fades in before making its
 * buttons clickable, and fades out before removing itself and notifying the dismissed subject.
 * After the base setup, it also fills a subtitle from the definition's bodyRes and sub content
 * from its buttonTextRes and message.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import android.content.Context;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

public final class SubFullScreenDialog extends DialogView {
    /**
     * Never assigned, so it stays false and isDismissOnTouchOutside returns false.
     */
    private boolean cancelable;

    public SubFullScreenDialog(Context context, DialogDefinition dialogDefinition) {
        super(context, dialogDefinition);
    }

    @Override
    public boolean isDismissOnTouchOutside() {
        return this.cancelable;
    }

    @Override
    protected void animateIn() {
        ViewUtils.fadeIn(this).doOnComplete(new Action() {
            @Override
            public final void run() {
                setButtonsClickable(true);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    protected void animateOut() {
        ViewUtils.fadeOut(this).doOnComplete(new Action() {
            @Override
            public final void run() {
                removeFromParent();
            }
        }).doOnError(SubFadeErrorLogger.INSTANCE).doOnNext(SubDismissLogger.INSTANCE).subscribeOn(AndroidSchedulers.mainThread()).subscribe(getDialogDismissedSubject());
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.dialog_ixnerex_sub_full_screen, this);
    }

    @Override
    protected void setup(DialogDefinition dialogDefinition) {
        // Runs the base setup first, so the subtitle and sub content calls below apply after it.
        super.setup(dialogDefinition);
        setupSubTitle(dialogDefinition.getBodyRes());
        setupSubContent(dialogDefinition.getButtonTextRes(), dialogDefinition.getMessage());
    }
}
