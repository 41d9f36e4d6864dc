/*
 * Drives the image overlay shown over an examination video. It swaps in each step's images,
 * mirrors them for the right side, and fades a hider layer, per-side breast labels and a quadrant
 * image in or out. showStep picks an Rx chain from the step's graph state, and every chain ends by
 * emitting true. changeImage, showAreas and reset hold back their view changes until subscription.
 * bindViews must run before any of these, because the two image views and the hider stay null
 * until then; the label views are looked up in the activity through LabelFinder.
 */
package eu.ixnerex.brasterandroid.ui.messages.progress;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import eu.ixnerex.Breast;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import timber.log.Timber;

public final class BreastVideoOverlay {

    /** Shows the examination image of the current step. */
    private ImageView examinationImageView;
    /** Overlay showing the touchdown quadrants of the current step. */
    private ImageView quadrantImageView;
    /** Layer hiding the video. */
    private View hiderLayer;

    /**
     * Only read by LabelFinder, which calls findViewById on it to find the breast labels.
     */
    private final Activity activity;
    /**
     * Bound by resource id through ViewBindings with LabelFinder; read through findLeftLabel,
     * which passes labelProperties[0] as the property descriptor.
     */
    private final ReadOnlyProperty<BreastVideoOverlay, View> leftBreastLabel = bindLabel(R.id.left_breast_label);
    private final ReadOnlyProperty<BreastVideoOverlay, View> rightBreastLabel = bindLabel(R.id.right_breast_label);
    /**
     * Built on first read, so both label lookups run when reset first needs them rather than
     * during construction.
     */
    private final Lazy<List<View>> breastLabels = LazyKt.lazy(new Function0<List<View>>() {
        @Override
        public final List<View> invoke() {
            return CollectionsKt.listOf(new View[]{access$getLeftBreastLabel(BreastVideoOverlay.this), access$getRightBreastLabel(BreastVideoOverlay.this)});
        }
    });

    /**
     * Property descriptors handed to the label bindings' getValue: index 0 is the left label and
     * index 1 the right, both filled in by the static initializer.
     */
    static final KProperty[] labelProperties;


    /**
     * Every label binding made by bindLabel receives this same LabelFinder singleton.
     */
    private final Function2<BreastVideoOverlay, Integer, View> getViewFinder() {
        return LabelFinder.INSTANCE;
    }

    public BreastVideoOverlay(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Must be called before showStep or reset; those paths dereference these three fields without
     * checks.
     */
    public final void bindViews(ImageView examinationImageView, ImageView quadrantImageView, View videoHider) {
        this.examinationImageView = examinationImageView;
        this.quadrantImageView = quadrantImageView;
        this.hiderLayer = videoHider;
    }

    /**
     * INFO, SHOW_AREAS, COOLDOWN and TOUCHDOWN_END each get their own chain; any other graph state
     * returns just(true), so the caller still receives a single item.
     */
    public final Observable<?> showStep(ExaminationProcessStep step) {
        String msg = "Showing " + step + " in video player.";
        Timber.d(msg);
        Observable<Boolean> result;
        switch(step.getGraphState()) {
            case INFO:
                result = this.showInfo(step);
                break;
            case SHOW_AREAS:
                result = this.showAreas(step);
                break;
            case COOLDOWN:
                result = this.fadeOutForCooldown(step);
                break;
            case TOUCHDOWN_END:
                result = this.hideLabelsOnTouchdown(step);
                break;
            default:
                result = Observable.just(true);
        }

        return result;
    }

    /**
     * Left keeps the view as is and shifts it right by offset; right flips it with scaleX -1 and
     * shifts it left by the same amount, so both sides crop the drawable symmetrically.
     */
    private final void applyMirroredTransform(ImageView $receiver, Breast chest, float offset) {
        float mirror;
        switch(chest) {
            case LEFT:
                mirror = 1.0F;
                break;
            case RIGHT:
                mirror = -1.0F;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        $receiver.setScaleX(mirror);
        $receiver.setTranslationX(mirror * offset);
    }

    /** Once the examination image is laid out, mirrors both image views and shifts them by half the horizontal overflow of the scaled drawable. */
    private final void positionOnLayout(final Breast chest) {
        // A new listener is added on each call; it waits for a layout pass so the measured size
        // and the new drawable are both available.
        ViewTreeObserver treeObserver = this.examinationImageView.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a 600x800 view showing a 1200x800 drawable gives a ratio of 800/800 =
                // 1, a scaled width of 1200, an overflow of 600 and xOff 300, applied as +300 for
                // left and -300 for right.
                float renderedHeight = (float) access$getExaminationImageView(BreastVideoOverlay.this).getMeasuredHeight();
                float renderedWidth = (float) access$getExaminationImageView(BreastVideoOverlay.this).getMeasuredWidth();
                float videoOriginalHeight = (float) access$getExaminationImageView(BreastVideoOverlay.this).getDrawable().getIntrinsicHeight();
                float videoOriginalWidth = (float) access$getExaminationImageView(BreastVideoOverlay.this).getDrawable().getIntrinsicWidth();
                float widthRatio = renderedHeight / videoOriginalHeight;
                float scaledWidth = videoOriginalWidth * widthRatio;
                float widthOverflow = scaledWidth - renderedWidth;
                float xOff = widthOverflow / (float) 2;
                // The quadrant view gets the same transform so its overlay stays aligned with the
                // examination image.
                access$applyMirroredTransform(BreastVideoOverlay.this, access$getExaminationImageView(BreastVideoOverlay.this), chest, xOff);
                access$applyMirroredTransform(BreastVideoOverlay.this, access$getQuadrantImageView(BreastVideoOverlay.this), chest, xOff);
                ViewTreeObserver observer = access$getExaminationImageView(BreastVideoOverlay.this).getViewTreeObserver();
                // Removing the listener here applies the transform once per setImages call; if it
                // stayed, every later layout pass would apply it again.
                observer.removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The images are set before positioning is queued, so the intrinsic size read in the listener
     * is the new drawable's size.
     */
    private final void setImages(Breast chest, int examinationImageRes, int quadrantImageRes) {
        this.examinationImageView.setImageResource(examinationImageRes);
        this.quadrantImageView.setImageResource(quadrantImageRes);
        this.positionOnLayout(chest);
    }

    /**
     * Routes on body side; a side other than LEFT or RIGHT throws NoWhenBranchMatchedException.
     */
    private final Observable<Boolean> showInfo(ExaminationProcessStep step) {
        Observable<Boolean> result;
        switch(step.getBodySide()) {
            case LEFT:
                result = this.showLeftBreastInfo(step);
                break;
            case RIGHT:
                result = this.showRightBreastInfo(step);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Swaps the images behind the hider, then fades the hider out; whatever the fade emits is
     * replaced by true.
     */
    private final Observable<Boolean> showLeftBreastInfo(final ExaminationProcessStep step) {
        Observable<Boolean> result = this.changeImage(step).flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(Boolean it) {
                return fadeOutHider(it);
            }

            public final Observable<Boolean> fadeOutHider(Boolean it) {
                return ViewUtils.fadeOut(access$getHiderLayer(BreastVideoOverlay.this));
            }
        }).map(TrueAfterChangeImage.INSTANCE);
        return result;
    }

    /**
     * Follows the same steps as the left side; the side-specific mirroring happens inside
     * changeImage through setImages.
     */
    private final Observable<Boolean> showRightBreastInfo(ExaminationProcessStep step) {
        Observable<Boolean> result = this.changeImage(step).flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(Boolean it) {
                return fadeOutHider(it);
            }

            public final Observable<Boolean> fadeOutHider(Boolean it) {
                return ViewUtils.fadeOut(access$getHiderLayer(BreastVideoOverlay.this));
            }
        }).map(TrueAfterRightChange.INSTANCE);

        return result;
    }

    /**
     * fromCallable puts the view work off until subscription, and showing the hider first means
     * the image swap and re-mirroring happen while the video is covered.
     */
    private final Observable<Boolean> changeImage(final ExaminationProcessStep step) {
        return Observable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                showHider();
                return Unit.INSTANCE;
            }

            public final void showHider() {
                ViewUtils.show(access$getHiderLayer(BreastVideoOverlay.this));
            }
        }).map(new Function<Unit, Unit>() {
            @Override
            public Unit apply(Unit it) {
                this.setImagesFor(it);
                return Unit.INSTANCE;
            }

            public final void setImagesFor(Unit it) {
                // The quadrant image comes from the step's touchdown definition, and the mirroring
                // side from its body side.
                access$setImages(BreastVideoOverlay.this, step.getBodySide(), step.getImageResId(), step.getTouchdownDefinition().getQuadrantImageResId());
            }
        }).map(TrueAfterUnit.INSTANCE);
    }

    /**
     * The hider fade-out and the label fade-in are both created at once and joined through zipAll;
     * the combined result is always mapped to true.
     */
    private final Observable<Boolean> fadeOutForCooldown(ExaminationProcessStep step) {
        Observable<Boolean> result = ObservableUtilsKt.zipAll(new Observable[]{ViewUtils.fadeOut(this.hiderLayer), this.fadeInBreastLabel(step)}).map(TrueAfterFadeOut.INSTANCE);
        return result;
    }

    /**
     * Fades in only the label for the step's side; a side other than LEFT or RIGHT throws
     * NoWhenBranchMatchedException.
     */
    private final Observable<Boolean> fadeInBreastLabel(ExaminationProcessStep step) {
        Observable<Boolean> result;
        switch(step.getBodySide()) {
            case LEFT:
                result = ViewUtils.fadeIn(this.findLeftLabel());
                break;
            case RIGHT:
                result = ViewUtils.fadeIn(this.findRightLabel());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * The quadrant image is set on subscription, before the fades are built, so the quadrant view
     * fades in with the current step's image already in place.
     */
    private final Observable<Boolean> showAreas(final ExaminationProcessStep step) {
        Observable<Boolean> result = Observable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                setQuadrantImage();
                return Unit.INSTANCE;
            }

            public final void setQuadrantImage() {
                access$getQuadrantImageView(BreastVideoOverlay.this).setImageResource(step.getTouchdownDefinition().getQuadrantImageResId());
            }
        }).flatMap(new Function<Unit, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(Unit it) {
                return combineFades(it);
            }

            public final Observable<Boolean> combineFades(Unit it) {
                return ObservableUtilsKt.zipAll(ViewUtils.fadeOut(access$getHiderLayer(BreastVideoOverlay.this)), access$fadeInBreastLabel(BreastVideoOverlay.this, step), ViewUtils.fadeIn(access$getQuadrantImageView(BreastVideoOverlay.this)));
            }
        }).map(TrueAfterImageSet.INSTANCE);
        return result;
    }

    /**
     * Only the last step fades out its side's label; earlier steps return just(true) and keep the
     * label visible.
     */
    private final Observable<Boolean> hideBreastLabelsIfNeeded(ExaminationProcessStep step) {
        Observable<Boolean> result;
        if (step.isLast()) {
            switch(step.getBodySide()) {
                case LEFT:
                    result = ViewUtils.fadeOut(this.findLeftLabel());
                    break;
                case RIGHT:
                    result = ViewUtils.fadeOut(this.findRightLabel());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            result = Observable.just(true);
        }

        return result;
    }

    private final Observable<Boolean> hideLabelsOnTouchdown(ExaminationProcessStep step) {
        // Joins the optional label fade-out with the quadrant fade-out so both run for every
        // TOUCHDOWN_END step.
        Observable<Boolean> result = ObservableUtilsKt.zipAll(new Observable[]{this.hideBreastLabelsIfNeeded(step), ViewUtils.fadeOut(this.quadrantImageView)}).map(TrueAfterHideLabels.INSTANCE);
        return result;
    }

    /**
     * defer keeps the work inside until subscription: both labels are set gone, the hider is shown
     * again, and a single true is emitted.
     */
    public final Observable<Boolean> reset() {
        Observable<Boolean> result = Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                Iterator<View> iterator = access$getBreastLabels(BreastVideoOverlay.this).iterator();

                while(iterator.hasNext()) {
                    View it = iterator.next();
                    ViewUtils.goAway(it);
                }

                ViewUtils.show(access$getHiderLayer(BreastVideoOverlay.this));
                return Observable.just(true);
            }
        });
        return result;
    }

    /**
     * Reading the lazy value looks up both labels on the first call only.
     */
    private final List<View> getLabelViews() {
        return (List<View>) this.breastLabels.getValue();
    }

    private final View findLeftLabel() {
        return (View) this.leftBreastLabel.getValue(this, labelProperties[0]);
    }

    private final View findRightLabel() {
        return (View) this.rightBreastLabel.getValue(this, labelProperties[1]);
    }

    /**
     * Creates a read-only property that resolves labelId through the activity using LabelFinder.
     */
    private final <V extends View> ReadOnlyProperty<BreastVideoOverlay, V> bindLabel(int labelId) {
        return ViewBindings.bindView(labelId, this.getViewFinder());
    }

    /**
     * These static accessors give the anonymous classes and LabelFinder access to private fields
     * and methods of this class.
     */
    public static final Activity access$getActivity$p(BreastVideoOverlay $this) {
        return $this.activity;
    }

    public static final List<View> access$getBreastLabels(BreastVideoOverlay $this) {
        return $this.getLabelViews();
    }

    public static final ImageView access$getExaminationImageView(BreastVideoOverlay $this) {
        return $this.examinationImageView;
    }

    public static final View access$getHiderLayer(BreastVideoOverlay $this) {
        return $this.hiderLayer;
    }

    public static final View access$getLeftBreastLabel(BreastVideoOverlay $this) {
        return $this.findLeftLabel();
    }

    public static final ImageView access$getQuadrantImageView(BreastVideoOverlay $this) {
        return $this.quadrantImageView;
    }

    public static final View access$getRightBreastLabel(BreastVideoOverlay $this) {
        return $this.findRightLabel();
    }

    public static final void access$applyMirroredTransform(BreastVideoOverlay $this, ImageView view, Breast chest, float offset) {
        $this.applyMirroredTransform(view, chest, offset);
    }

    public static final void access$setImages(BreastVideoOverlay $this, Breast chest, int examinationImageRes, int quadrantImageRes) {
        $this.setImages(chest, examinationImageRes, quadrantImageRes);
    }

    public static final Observable<Boolean> access$fadeInBreastLabel(BreastVideoOverlay $this, ExaminationProcessStep step) {
        return $this.fadeInBreastLabel(step);
    }

    static {
        // Builds the two property references, naming the left and right label getters, that
        // findLeftLabel and findRightLabel pass to getValue.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl leftReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BreastVideoOverlay.class), "leftBreastLabel", "getLeftBreastLabel()Landroid/view/View;");
        Reflection.property1(leftReference);
        properties[0] = leftReference;
        PropertyReference1Impl rightReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BreastVideoOverlay.class), "rightBreastLabel", "getRightBreastLabel()Landroid/view/View;");
        Reflection.property1(rightReference);
        properties[1] = rightReference;
        labelProperties = properties;
    }
}
