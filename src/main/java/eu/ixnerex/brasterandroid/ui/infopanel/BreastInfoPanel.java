/*
 * Drives the label, button, progress ring, icon frame and completion icon of an examination info
 * panel with reactive fade chains, one chain per process step. showStep chooses a chain from the
 * step's graph state, and most chains then choose the right or left message set from the step's
 * body side, so setBreastMessages has to run before any step is shown. Views are found in the
 * activity by id through property delegates, and each getter passes its entry from PROPERTIES. The
 * flags progressSpinning, active, labelShown and released carry state between chains: touchdown
 * chains and markReleased set them, and hideAllViews and stopProgressSpin clear them.
 */
package eu.ixnerex.brasterandroid.ui.infopanel;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import timber.log.Timber;

import java.util.List;

public final class BreastInfoPanel {

    // Property references handed to the view delegates.
    private static final KProperty[] PROPERTIES;

    /**
     * Hosts the views, since FindViewFunction calls findViewById on it; its resources also supply
     * the progress animation duration and the spinner bar length.
     */
    private final Activity activity;
    /**
     * Read only by buildStepText, to format the cooldown message.
     */
    private final Resources resources;

    /**
     * Null until setBreastMessages runs; a chain that picks a null set fails when its text lookup
     * executes.
     */
    private BreastMessages leftBreastMessages;
    private BreastMessages rightBreastMessages;

    /**
     * Each delegate resolves its view by id through FindViewFunction when its getter is called
     * with the matching PROPERTIES entry.
     */
    private final ReadOnlyProperty<BreastInfoPanel, TextView> labelCenter;
    private final ReadOnlyProperty<BreastInfoPanel, Button> button;
    private final ReadOnlyProperty<BreastInfoPanel, FrameLayout> iconFrame;
    private final ReadOnlyProperty<BreastInfoPanel, CircleProgressView> progressView;
    private final ReadOnlyProperty<BreastInfoPanel, View> touchdownCompleteIcon;

    /**
     * Built by the first getAllViews call, which is the first time its five getters run.
     */
    private final Lazy<List<View>> allViews;

    /**
     * True from the moment showTouchdownAwait's chain is subscribed until stopProgressSpin runs;
     * while it is true, showTouchdownAwait returns a plain true instead of showing the touchdown
     * text again.
     */
    private boolean progressSpinning;
    /**
     * Set by showTouchdownProgress to whether the button is still held; together with released it
     * decides whether the transmission text may appear, and hideAllViews clears it.
     */
    private boolean active;
    /**
     * False after showTouchdownAwait sets the touchdown text, and true once showTouchdownLabel has
     * replaced it with the transmission text.
     */
    private boolean labelShown;
    /**
     * Set by markReleased and cleared only by hideAllViews; while it is set, showTouchdownLabel
     * leaves the label alone.
     */
    private boolean released;

    static {
        // Slot order matters: the getters read index 0 for labelCenter, 1 for button, 2 for
        // iconFrame, 3 for progressView and 4 for touchdownCompleteIcon, so a new view needs a new
        // slot and a getter with the matching index.
        KProperty[] properties = new KProperty[5];
        PropertyReference1Impl labelCenterProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(BreastInfoPanel.class), "labelCenter",
                "getLabelCenter()Landroid/widget/TextView;");
        Reflection.property1(labelCenterProperty);
        properties[0] = labelCenterProperty;
        PropertyReference1Impl buttonProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(BreastInfoPanel.class), "button",
                "getButton()Landroid/widget/Button;");
        Reflection.property1(buttonProperty);
        properties[1] = buttonProperty;
        PropertyReference1Impl iconFrameProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(BreastInfoPanel.class), "iconFrame",
                "getIconFrame()Landroid/widget/FrameLayout;");
        Reflection.property1(iconFrameProperty);
        properties[2] = iconFrameProperty;
        PropertyReference1Impl progressViewProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(BreastInfoPanel.class), "progressView",
                "getProgressView()Lat/grabner/circleprogress/CircleProgressView;");
        Reflection.property1(progressViewProperty);
        properties[3] = progressViewProperty;
        PropertyReference1Impl touchdownCompleteIconProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(BreastInfoPanel.class), "touchdownCompleteIcon",
                "getTouchdownCompleteIcon()Landroid/view/View;");
        Reflection.property1(touchdownCompleteIconProperty);
        properties[4] = touchdownCompleteIconProperty;
        PROPERTIES = properties;
    }

    public BreastInfoPanel(Activity activity, Resources resources) {
        this.activity = activity;
        this.resources = resources;
        labelCenter = bindView(R.id.label_center);
        button = bindView(R.id.button);
        iconFrame = bindView(R.id.icon_frame);
        progressView = bindView(R.id.touchdown_progress);
        touchdownCompleteIcon = bindView(R.id.icon_complete);
        // Lists every bound view, so resetViews and hideAllViews cover all five; a newly bound
        // view is hidden with the rest only if it is added here.
        allViews = LazyKt.lazy(() -> CollectionsKt.<View>listOf(
                getLabelCenter(),
                getButton(),
                getIconFrame(),
                getProgressView(),
                getTouchdownCompleteIcon()));
    }

    /**
     * Package-level accessor so FindViewFunction, a separate class, can reach the private activity
     * field.
     */
    static Activity getActivity(BreastInfoPanel panel) {
        return panel.activity;
    }

    /**
     * The arguments run right then left, the opposite of the field order; swapping them would show
     * each side's messages for the other side.
     */
    public void setBreastMessages(BreastMessages rightBreastMessages, BreastMessages leftBreastMessages) {
        this.rightBreastMessages = rightBreastMessages;
        this.leftBreastMessages = leftBreastMessages;
    }

    /**
     * Deferred so the views are hidden on subscription, not when the method is called; they go
     * straight to gone with no fade, and a single true is emitted.
     */
    public Observable<Boolean> resetViews() {
        return Observable.defer(() -> {
            for (View view : getAllViews()) {
                ViewUtils.goAway(view);
            }
            return Observable.just(true);
        });
    }

    public Observable<Boolean> showStep(ExaminationProcessStep step) {
        Timber.d("Showing " + step + " in info panel.");
        // Going by the code: RELEASE fades in the completion icon, SHOW_AREAS shows the areas
        // text, COOLDOWN shows the cooldown text with the spinner, TOUCHDOWN_AWAIT shows the
        // tutorial text, TOUCHDOWN shows the touchdown text and ring, INFO shows the breast text
        // with a button that waits for a tap, TOUCHDOWN_END shows the release text, and
        // VERIFICATION shows the verification-fail text with the spinner.
        switch (step.getGraphState()) {
            case RELEASE:
                return showReleaseNow();
            case SHOW_AREAS:
                return showLabelStep(step);
            case COOLDOWN:
                return showCooldown(step);
            case TOUCHDOWN_AWAIT:
                return showRelease(step);
            case TOUCHDOWN:
                return showAwaitTouchdown(step);
            case INFO:
                return showAreas(step);
            case TOUCHDOWN_END:
                return showInfo(step);
            case VERIFICATION:
                return showTouchdownEnd(step);
            default:
                // Any other graph state changes nothing and emits true at once.
                return Observable.just(true);
        }
    }

    /**
     * Reads the visibility on subscription; ZeroCheck maps 0, which is View.VISIBLE, to true, and
     * INVISIBLE or GONE to false.
     */
    public Observable<Boolean> isTouchdownCompleteVisible() {
        return Observable.fromCallable(() -> getTouchdownCompleteIcon().getVisibility())
                .flatMap(ZeroCheck.INSTANCE);
    }

    /**
     * Stops later showTouchdownLabel calls from showing the transmission text until hideAllViews
     * clears the flag.
     */
    public void markReleased() {
        released = true;
    }

    /**
     * Order matters: the await chain first puts up the touchdown text and ring (only on its first
     * run), then active is updated and the ring is animated to the new percentage, and only then
     * is the transmission label considered, so it sees the fresh active value.
     */
    public Observable<Boolean> showTouchdownProgress(TouchdownProgress touchdownProgress, ExaminationProcessStep step) {
        return showAwaitTouchdown(step)
                .doOnNext(shown -> active = !touchdownProgress.isButtonReleased())
                .doOnNext(shown -> animateProgress(getProgressView(), touchdownProgress.getPercentage()))
                .flatMap(shown -> showTouchdown(step));
    }

    private Observable<Boolean> showTouchdown(ExaminationProcessStep step) {
        BreastMessages breastMessages;
        // Chooses the message set by side; the same right/left switch recurs in each step method
        // below.
        switch (step.getBodySide()) {
            case RIGHT:
                breastMessages = rightBreastMessages;
                break;
            case LEFT:
                breastMessages = leftBreastMessages;
                break;
            default:
                // Sides other than RIGHT and LEFT throw here, while the chain is being built
                // rather than when it is subscribed.
                throw new NoWhenBranchMatchedException();
        }
        return showTouchdownLabel(breastMessages);
    }

    private Observable<Boolean> showTouchdownEnd(ExaminationProcessStep step) {
        BreastMessages breastMessages;
        switch (step.getBodySide()) {
            case RIGHT:
                breastMessages = rightBreastMessages;
                break;
            case LEFT:
                breastMessages = leftBreastMessages;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return showTouchdownMessage(breastMessages);
    }

    private Observable<Boolean> showCooldown(ExaminationProcessStep step) {
        BreastMessages breastMessages;
        switch (step.getBodySide()) {
            case RIGHT:
                breastMessages = rightBreastMessages;
                break;
            case LEFT:
                breastMessages = leftBreastMessages;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return showCooldownText(step, breastMessages);
    }

    private Observable<Boolean> showLabelStep(ExaminationProcessStep step) {
        BreastMessages breastMessages;
        switch (step.getBodySide()) {
            case RIGHT:
                breastMessages = rightBreastMessages;
                break;
            case LEFT:
                breastMessages = leftBreastMessages;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return showLabelText(breastMessages);
    }

    private Observable<Boolean> showCooldownText(ExaminationProcessStep step, BreastMessages breastMessages) {
        // Passing null hides every view and resets released, active and the spinner before the
        // cooldown text is set.
        return hideAllViews(null)
                .doOnNext(shown -> getLabelCenter().setText(buildStepText(breastMessages, step)))
                .flatMap(shown -> ObservableUtilsKt.zipAll(
                        ViewUtils.fadeIn(getLabelCenter()),
                        showProgressBar()
                ));
    }

    /**
     * The touchdown number is shown one higher: number 2 fills the cooldown template with 3.
     */
    private String buildStepText(BreastMessages breastMessages, ExaminationProcessStep step) {
        return ResourcesKt.getFormattedString(resources, breastMessages.getCooldownInfo(),
                Integer.valueOf(step.getTouchdownDefinition().getTouchdownNumber() + 1));
    }

    private Observable<Boolean> showInfo(ExaminationProcessStep step) {
        BreastMessages breastMessages;
        switch (step.getBodySide()) {
            case RIGHT:
                breastMessages = rightBreastMessages;
                break;
            case LEFT:
                breastMessages = leftBreastMessages;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return showInfoText(breastMessages);
    }

    private Observable<Boolean> showLabelText(BreastMessages breastMessages) {
        return hideAllViews(null)
                .doOnNext(shown -> getLabelCenter().setText(breastMessages.getShowAreasInfo()))
                .flatMap(shown -> ViewUtils.fadeIn(getLabelCenter()));
    }

    private Observable<Boolean> showInfoText(BreastMessages breastMessages) {
        // Only the label is faded out here; the other views keep their state, so the ring or icons
        // may stay visible beside the release text.
        return hideLabel()
                .doOnNext(shown -> getLabelCenter().setText(breastMessages.getReleaseInfo()))
                .flatMap(shown -> ViewUtils.fadeIn(getLabelCenter()));
    }

    private Observable<Boolean> showAreas(ExaminationProcessStep step) {
        BreastMessages breastMessages;
        switch (step.getBodySide()) {
            case RIGHT:
                breastMessages = rightBreastMessages;
                break;
            case LEFT:
                breastMessages = leftBreastMessages;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return showButtonText(breastMessages);
    }

    private Observable<Boolean> showButtonText(BreastMessages breastMessages) {
        // The chain stalls at observeClicks until the button is tapped; each emitted click then
        // fades the label and the button out together.
        return hideAllViews(null)
                .doOnNext(shown -> getLabelCenter().setText(breastMessages.getBreastInfo()))
                .flatMap(shown -> ObservableUtilsKt.zipAll(
                        ViewUtils.fadeIn(getLabelCenter()),
                        ViewUtils.fadeIn(getButton())
                ))
                .flatMap(shown -> ViewExtensionsKt.observeClicks(getButton()))
                .flatMap(clicked -> ObservableUtilsKt.zipAll(
                        ViewUtils.fadeOut(getLabelCenter()),
                        ViewUtils.fadeOut(getButton())));
    }

    private Observable<Boolean> showRelease(ExaminationProcessStep step) {
        BreastMessages breastMessages;
        switch (step.getBodySide()) {
            case RIGHT:
                breastMessages = rightBreastMessages;
                break;
            case LEFT:
                breastMessages = leftBreastMessages;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return showReleaseText(breastMessages);
    }

    private Observable<Boolean> showReleaseText(BreastMessages breastMessages) {
        // Label and ring fade out in parallel; hideProgress also stops the spinner and clears
        // progressSpinning, so the next await chain runs in full.
        return ObservableUtilsKt.zipAll(hideLabel(), hideProgress())
                .doOnNext(hidden -> {
                    // The icon frame is removed at once rather than faded, after both fades have
                    // emitted.
                    ViewUtils.goAway(getIconFrame());
                    getLabelCenter().setText(breastMessages.getTutorialInfo());
                })
                .flatMap(hidden -> ViewUtils.fadeIn(getLabelCenter()));
    }

    private Observable<Boolean> showAwaitTouchdown(ExaminationProcessStep step) {
        BreastMessages breastMessages;
        switch (step.getBodySide()) {
            case RIGHT:
                breastMessages = rightBreastMessages;
                break;
            case LEFT:
                breastMessages = leftBreastMessages;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return showTouchdownAwait(breastMessages);
    }

    /**
     * The transmission text is set only once per touchdown: labelShown is cleared when the touchdown
     * text replaces it, so later progress updates in the same touchdown skip the fade.
     */
    private Observable<Boolean> showTouchdownLabel(BreastMessages breastMessages) {
        // The flags are read on subscription, after showTouchdownProgress has updated active in
        // the same chain.
        return Observable.fromCallable(() -> !released && active)
                .flatMap(active -> active && !labelShown
                        ? hideLabel()
                                .doOnNext(hidden -> {
                                    // Set before the fade, so further progress updates in this
                                    // touchdown fall through to the plain true branch.
                                    labelShown = true;
                                    getLabelCenter().setText(breastMessages.getTransmissionInfo());
                                })
                                .flatMap(hidden -> ViewUtils.fadeIn(getLabelCenter()))
                        : Observable.just(true));
    }

    private Observable<Boolean> showTouchdownMessage(BreastMessages breastMessages) {
        return ObservableUtilsKt.zipAll(hideLabel(), hideProgress(),
                        ViewUtils.fadeOut(getTouchdownCompleteIcon()))
                .doOnNext(hidden -> getLabelCenter().setText(breastMessages.getVerificationFailInfo()))
                .flatMap(hidden -> ObservableUtilsKt.zipAll(ViewUtils.fadeIn(getLabelCenter()), showProgressBar()));
    }

    private Observable<Boolean> showTouchdownAwait(BreastMessages breastMessages) {
        // Read when the method is called but set only when the returned chain is subscribed; only
        // stopProgressSpin, reached through hideProgress, clears it again.
        if (!progressSpinning) {
            return Observable.fromCallable(() -> {
                        progressSpinning = true;
                        return Unit.INSTANCE;
                    })
                    .flatMap(unit -> hideLabel())
                    .doOnNext(hidden -> {
                        // Resets labelShown so the next showTouchdownLabel can swap in the
                        // transmission text.
                        labelShown = false;
                        getLabelCenter().setText(breastMessages.getTouchdownInfo());
                        ViewUtils.show(getIconFrame());
                    })
                    .flatMap(hidden -> ObservableUtilsKt.zipAll(
                            ViewUtils.fadeIn(getLabelCenter()),
                            ViewUtils.fadeIn(getProgressView())));
        } else {
            return Observable.just(true);
        }
    }

    private void animateProgress(CircleProgressView view, int progress) {
        // Scales a 0–100 percentage to the ring's range: 40 with a max of 200 gives 80.
        float barLevel = progress * view.getMaxValue() / 100;
        view.setValueAnimated(barLevel,
                ResourcesKt.getAsLong(activity.getResources(), R.integer.fadein_fadeout_duration));
    }

    private Observable<Boolean> showReleaseNow() {
        return showReleaseAnimation();
    }

    private Observable<Boolean> showReleaseAnimation() {
        // The completion icon fades in while the ring and label fade out; hideProgress also stops
        // the spinner and clears progressSpinning.
        return ObservableUtilsKt.zipAll(ViewUtils.fadeIn(getTouchdownCompleteIcon()), hideProgress(), hideLabel());
    }

    private Observable<Boolean> hideLabel() {
        // Keeps only the last emission of the fade; if the fade emits nothing, the result is empty
        // and any doOnNext chained after it never runs.
        return ObservableUtilsKt.zipAll(ViewUtils.fadeOut(getLabelCenter()))
                .lastElement()
                .toObservable();
    }

    private Observable<Boolean> showProgressBar() {
        // The frame is shown inside fromCallable so it happens on subscription, before the ring
        // fades in; the spinner starts after each emission of the fade.
        return Observable.fromCallable(() -> {
                    ViewUtils.show(getIconFrame());
                    return Unit.INSTANCE;
                })
                .flatMap(unit -> ViewUtils.fadeIn(getProgressView()))
                .doOnNext(shown -> startProgressSpin());
    }

    private Observable<Boolean> hideProgress() {
        // Stops the spinner after the fade-out emits, which also resets the ring value and clears
        // progressSpinning.
        return ViewUtils.fadeOut(getProgressView()).doOnNext(hidden -> stopProgressSpin());
    }

    private void startProgressSpin() {
        getProgressView().spin();
        CircleProgressView view = getProgressView();
        // The bar length is an integer resource read as a float number of degrees.
        view.setSpinningBarLength(ResourcesKt.getAsFloat(activity.getResources(),
                R.integer.select_matrix_progress_bar_length_degrees));
    }

    private void stopProgressSpin() {
        getProgressView().stopSpinning();
        // Resets the value to 0 so the next touchdown's animateProgress starts from an empty ring.
        getProgressView().setValue(0f);
        progressSpinning = false;
    }

    private Observable<Boolean> hideAllViews(View except) {
        // A one-slot array because zipAll takes an array of observables; every fade is merged into
        // this single stream.
        @SuppressWarnings("unchecked")
        Observable<Boolean>[] observables = new Observable[1];
        // Flattens the view list into single views, drops the excluded one (none when except is
        // null), and fades out each remaining view.
        observables[0] = Observable
                .fromArray(getAllViews())
                .flatMapIterable(ListIdentity.INSTANCE)
                .filter(new ViewFilter(except))
                .flatMap(ViewFadeOut.INSTANCE);

        // Waits for the last fade emission, then switches to the main thread, so the flag reset
        // and stopSpinning touch the views on the UI thread.
        return ObservableUtilsKt.zipAll(observables)
                .lastElement()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(hidden -> {
                    // Clears released and active so the next touchdown starts without the previous
                    // one's flags.
                    released = false;
                    active = false;
                    getProgressView().stopSpinning();
                })
                .toObservable();
    }

    /**
     * V is inferred from the field being assigned; every binding shares the same find function.
     */
    private <V extends View> ReadOnlyProperty<BreastInfoPanel, V> bindView(int id) {
        return ViewBindings.bindView(id, createFindViewFunction());
    }

    private Function2<BreastInfoPanel, Integer, View> createFindViewFunction() {
        return FindViewFunction.INSTANCE;
    }

    private List<View> getAllViews() {
        return allViews.getValue();
    }

    private Button getButton() {
        // Index 1 matches the button slot filled in the static block; each getter below follows
        // the same pairing.
        return button.getValue(this, PROPERTIES[1]);
    }

    private FrameLayout getIconFrame() {
        return iconFrame.getValue(this, PROPERTIES[2]);
    }

    private TextView getLabelCenter() {
        return labelCenter.getValue(this, PROPERTIES[0]);
    }

    private CircleProgressView getProgressView() {
        return progressView.getValue(this, PROPERTIES[3]);
    }

    private View getTouchdownCompleteIcon() {
        return touchdownCompleteIcon.getValue(this, PROPERTIES[4]);
    }
}
