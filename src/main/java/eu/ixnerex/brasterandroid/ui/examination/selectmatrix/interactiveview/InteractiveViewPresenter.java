package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview;

import androidx.databinding.ViewDataBinding;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InteractiveViewPresenter {
	
    private final InteractiveViewInflater interactiveViewInflater;
    private final OverlayViewAnimationController overlayViewAnimationController;
    /**
     * Holds only the most recent inflation; each showInteractiveView call replaces it.
     */
    public InteractiveViewInflater.InflatedView inflatedView;

    public InteractiveViewPresenter(InteractiveViewInflater interactiveViewInflater, OverlayViewAnimationController overlayViewAnimationController) {
        this.interactiveViewInflater = interactiveViewInflater;
        this.overlayViewAnimationController = overlayViewAnimationController;
    }

    /**
     * Inflates an Android View from provided layoutResId. The inflated View is displayed on screen by OverlayViewAnimationController.
     *
     * Note: static method that calls member function is a trick that allows to define default arguments in Kotlin.
     * The bits of mask select which arguments get their default value.
     *
     * @return Observable that signals the end of the interaction with the inflated view.
     */
    public static Observable<Boolean> showInteractiveView$default(InteractiveViewPresenter presenter, int layoutResId, Function1 bindingAction, Function0 doOnAnimationEnd, boolean showButton, int mask, Object unused) {
        // Bit 2 defaults bindingAction to doing nothing, bit 4 defaults doOnAnimationEnd to doing
        // nothing, bit 8 defaults showButton to true; for example mask 6 keeps only showButton as
        // passed.
        return presenter.showInteractiveView(layoutResId,
                (mask & 2) != 0 ? DoNothingBindingAction.INSTANCE : bindingAction,
                (mask & 4) != 0 ? DoNothingAction.INSTANCE : doOnAnimationEnd,
                (mask & 8) != 0 ? true : showButton);
    }

    public final <T extends ViewDataBinding> Observable<Boolean> showInteractiveView(int layoutResId, Function1<? super T, Unit> bindingAction, Function0<Unit> doOnAnimationEnd, boolean showButton) {
        // Inflation and binding finish before the view is handed to the controller, so the view is
        // fully bound when shown.
        inflatedView = interactiveViewInflater.inflate(layoutResId, bindingAction);
        overlayViewAnimationController.showView(inflatedView.getView(), doOnAnimationEnd, showButton);

        return inflatedView.getInteractionEndObservable();
    }

    /**
     * Hides the View showed previously with showInteractiveView().
     *
     * Note: static method that calls member function is a trick that allows to define default arguments in Kotlin.
     * The bits of mask select which arguments get their default value.
     */
    public static void hideOverlayDefaults(InteractiveViewPresenter presenter, Function0 doOnAnimationEnd, int mask, Object unused) {
        // Bit 1 of mask replaces doOnAnimationEnd with null, not with a no-op action.
        presenter.hideOverlay((mask & 1) != 0 ? null : doOnAnimationEnd);
    }

    public final void hideOverlay(Function0<Unit> doOnAnimationEnd) {
        overlayViewAnimationController.hideView(doOnAnimationEnd);
    }
}
