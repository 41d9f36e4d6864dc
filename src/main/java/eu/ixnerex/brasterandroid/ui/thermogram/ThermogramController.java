/*
 * Controls the thermogram preview area of an activity: showFrame fades the preview container in
 * while the ThermogramView draws a frame, and hide or a RELEASE step removes the preview again.
 * The container and the ThermogramView are reached through read-only property delegates built from
 * ViewBindings.bindView, each pairing a view id with the shared PreviewViewLookup, which searches
 * this controller's activity. Every public method returns an Observable of Boolean for the caller
 * to subscribe to, and showStep emits true at once for any step whose graph state is not RELEASE.
 */
package eu.ixnerex.brasterandroid.ui.thermogram;

import android.app.Activity;
import android.view.View;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.core.utils.view.ThermogramView;
import eu.ixnerex.a.protocol.ImageFrame;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import java.util.concurrent.Callable;

import timber.log.Timber;

public final class ThermogramController {
    /**
     * Property descriptors handed to the delegates' getValue: index 0 is previewView and index 1
     * is previewContainerView.
     */
    static final KProperty[] $$delegatedProperties;
    private final Activity activity;
    private final ReadOnlyProperty previewView$delegate;
    private final ReadOnlyProperty previewContainerView$delegate;

    static {
        // Filled once per class load; the order must match the indexes used in getPreviewView and
        // getPreviewContainerView, or a delegate gets the wrong descriptor.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl previewViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ThermogramController.class), "previewView", "getPreviewView()Leu/ixnerex/core/utils/view/ThermogramView;");
        Reflection.property1(previewViewProperty);
        properties[0] = previewViewProperty;
        PropertyReference1Impl previewContainerViewProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ThermogramController.class), "previewContainerView", "getPreviewContainerView()Landroid/view/View;");
        Reflection.property1(previewContainerViewProperty);
        properties[1] = previewContainerViewProperty;
        $$delegatedProperties = properties;
    }

    public ThermogramController(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        // Only the delegates are created here, each from a view id and the shared lookup.
        this.previewView$delegate = findPreviewView(R.id.image_preview);
        this.previewContainerView$delegate = findPreviewView(R.id.thermogram_preview_container);
    }

    /**
     * Gives PreviewViewLookup access to the private activity.
     */
    public static final Activity access$getActivity$p(ThermogramController controller) {
        return controller.activity;
    }

    /**
     * These two accessors let the Rx callbacks below read the private view getters.
     */
    public static final View access$getPreviewContainerView$p(ThermogramController controller) {
        return controller.getPreviewContainerView();
    }

    public static final ThermogramView access$getPreviewView$p(ThermogramController controller) {
        return controller.getPreviewView();
    }

    private final Function2<ThermogramController, Integer, View> previewViewLookup() {
        return PreviewViewLookup.INSTANCE;
    }

    private final <V extends View> ReadOnlyProperty<ThermogramController, V> findPreviewView(int id) {
        return ViewBindings.bindView(id, previewViewLookup());
    }

    /**
     * The image_preview view must be a ThermogramView, or this cast throws ClassCastException.
     */
    private final ThermogramView getPreviewView() {
        return (ThermogramView) this.previewView$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final View getPreviewContainerView() {
        return (View) this.previewContainerView$delegate.getValue(this, $$delegatedProperties[1]);
    }

    public final Observable<Boolean> showStep(ExaminationProcessStep step) {
        Observable<Boolean> result;
        Intrinsics.checkParameterIsNotNull(step, "step");
        Timber.d("Showing " + step + " in thermogram controller.");
        GraphState graphState = step.getGraphState();
        // A null graph state would throw NullPointerException here; only RELEASE triggers any view
        // work.
        switch (graphState) {
            case RELEASE:
                result = hidePreview();
                break;
            default:
                Observable<Boolean> just = Observable.just(true);
                Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(true)");
                result = just;
                break;
        }
        return result;
    }

    private final Observable<Boolean> hidePreview() {
        return fadeOutAndClearPreview();
    }

    public final Observable<Boolean> showFrame(ImageFrame imageFrame) {
        Intrinsics.checkParameterIsNotNull(imageFrame, "image");
        // Width, height and color space come from the frame's metadata and go with its raw data to
        // showThermogram; zipAll joins the container fade-in and the draw into one result stream.
        return ObservableUtilsKt.zipAll(ViewUtils.fadeIn(getPreviewContainerView()), getPreviewView().showThermogram(imageFrame.getData(), imageFrame.getImageMetadata().getWidth(), imageFrame.getImageMetadata().getHeight(), imageFrame.getImageMetadata().getColorSpace()));
    }

    public final Observable<Boolean> hide() {
        // defer postpones the work until subscription, so calling hide without subscribing changes
        // nothing; each subscription hides the container at once, without a fade, and returns the
        // stream that clears the thermogram.
        Observable<Boolean> defer = Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                ViewUtils.hide(access$getPreviewContainerView$p(ThermogramController.this));
                return access$getPreviewView$p(ThermogramController.this).hideThermogram();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(defer, "Observable.defer {\n     …arPreview()\n            }");
        return defer;
    }

    private final Observable<Boolean> fadeOutAndClearPreview() {
        // The thermogram is cleared only after the fade-out emits, and the emitted value is
        // ignored, so a false result still leads to clearing.
        Observable<Boolean> flatMap = ViewUtils.fadeOut(getPreviewContainerView()).flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return access$getPreviewView$p(ThermogramController.this).hideThermogram();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(flatMap, "previewContainerView.fad\u2026viewView.clearPreview() }");
        return flatMap;
    }
}
