/*
 * Turns a layout resource into a data-bound root view paired with an Observable that signals the
 * end of the interaction. inflate builds the binding with the activity's LayoutInflater and lets
 * the caller configure it. It then derives the end signal from a view with id button in the
 * layout, when there is one. The inflater is fetched lazily on first use and reused afterwards.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates a view with the layout inflater of the given activity.
 * Display of the inflated view is not done here, instead,
 * OverlayViewAnimationController is used for that work.
 * InteractiveViewPresenter is needed to coordinate OverlayViewAnimationController and InteractiveViewInflater.
 * inflate(layoutResId, bindingAction) is used from InteractiveViewPresenter to inflate a View.
 */
public final class InteractiveViewInflater {

    /**
     * Pairs the inflated root view with its end signal. Equality and hash code use both fields,
     * and either field may be null.
     */
    public static final class InflatedView {
        private View view;
        private Observable<Boolean>  interactionEndObservable;

        public InflatedView(View view, Observable<Boolean> interactionEndObservable) {
            this.view = view;
            this.interactionEndObservable = interactionEndObservable;
        }

        public final Observable<Boolean>  getInteractionEndObservable() {
            return interactionEndObservable;
        }

        public final View getView() {
            return view;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof InflatedView) {
                    InflatedView other = (InflatedView) o;
                    if (Intrinsics.areEqual(view, other.view) && Intrinsics.areEqual(interactionEndObservable, other.interactionEndObservable)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the field hashes as view times 31 plus observable, with a null field
            // counting as 0; for example, hashes 2 and 5 give 67.
            int result = (view != null ? view.hashCode() : 0) * 31;
            return result + (interactionEndObservable != null ? interactionEndObservable.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "InflatedView(view=" + view + ", interactionEndObservable=" + interactionEndObservable + ")";
        }
    }

    private final Activity activity;
	
    public InteractiveViewInflater(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the activity's LayoutInflater only when getInflater is first called, then returns that
     * same instance each time.
     */
    private final Lazy inflater$delegate = LazyKt.lazy(new Function0<LayoutInflater>() {
        @Override
        public final LayoutInflater invoke() {
            return activity.getLayoutInflater();
        }
    });
	
    public final <T extends ViewDataBinding> InflatedView inflate(int layoutResId, Function1<? super T, Unit> bindingAction) {
        // With no parent and attachToParent false, the root is not added to any container here, so
        // the caller decides where it goes.
        T binding = DataBindingUtil.inflate(getInflater(), layoutResId, null, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        // Runs the caller's setup on the fresh binding before the root is read and the end signal
        // is wired.
        bindingAction.invoke(binding);

        View view = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(view, "binding.root");
        Observable<Boolean>  interactionEndObservable = createInteractionEndObservable(binding);

        return new InflatedView(view, interactionEndObservable);
    }

    /**
     * Without a button in the layout, the interaction is considered ended right away.
     */
    private final <T extends ViewDataBinding> Observable<Boolean> createInteractionEndObservable(T binding) {
        // Searches under the root for R.id.button; the cast fails if a view with that id is not a
        // Button.
        Button button = (Button) binding.getRoot().findViewById(R.id.button);
        Observable<Boolean> interactionEndObservable;
		
        if (button == null) {
            // Emits true once and completes, so a subscriber sees a layout without a button as
            // already finished.
            interactionEndObservable = Observable.just(Boolean.valueOf(true));
            Intrinsics.checkExpressionValueIsNotNull(interactionEndObservable, "Observable.just(true)");
        } else {
            // Otherwise the signal is whatever observeClick produces for this button, so it is
            // tied to the button instead of firing at once.
            interactionEndObservable = ViewExtensionsKt.observeClick(button);
        }

        return interactionEndObservable;
    }

    private final LayoutInflater getInflater() {
        return (LayoutInflater) inflater$delegate.getValue();
    }
}
