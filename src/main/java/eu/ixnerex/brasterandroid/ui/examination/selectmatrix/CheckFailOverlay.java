/*
 * Shows the examination check-fail screen through the shared overlay presenter. It binds the
 * screen's action button to a caller-supplied cancel callback through CancelButtonBinder and
 * returns the presenter's Boolean stream unchanged.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CheckFailOverlay {

    private final InteractiveViewPresenter overlayController;

    public CheckFailOverlay(InteractiveViewPresenter overlayViewController) {
        Intrinsics.checkParameterIsNotNull(overlayViewController, "overlayViewController");

        this.overlayController = overlayViewController;
    }

    public final Observable<Boolean> showCheckFail(final Function0<Unit> cancelAction) {
        Intrinsics.checkParameterIsNotNull(cancelAction, "cancelAction");

        InteractiveViewPresenter overlayController = this.overlayController;

        int screenResId = R.layout.screen_examination_check_fail;

        // Mask 12 follows Kotlin's default-argument convention: bits 2 and 3 are set, so the null
        // and false passed third and fourth give way to the presenter's own defaults.
        Observable<Boolean> result = InteractiveViewPresenter.showInteractiveView$default(overlayController, screenResId, new CancelButtonBinder(cancelAction), null, false, 12, null);
        return result;
    }
}
