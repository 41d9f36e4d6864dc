/*
 * Drives the floating buttons, info panel and search form of the patient search screen. attach
 * must run first: it stores the binding that every other method reads and registers a one-shot
 * layout listener that places the mini buttons. expandFabs and collapseFabs move the more button
 * and both mini buttons up by the info panel's height or back again. showInfoPanel and hidePanel
 * do the same for the search button. hideMiniFabs toggles the mini buttons in two steps, spaced by
 * delayed posts on the given handler.
 */
package eu.ixnerex.brasterandroid.ui.patients;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.AbstractPatientSearchBinding;
import eu.ixnerex.brasterandroid.service.animation.AnimatorEndListener;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

public final class PatientSearchFabController {
    /**
     * Runs the second step of the mini-button toggles after a short delay.
     */
    private final Handler handler;
    /**
     * Null until attach, so any other public method called before attach throws
     * NullPointerException.
     */
    private AbstractPatientSearchBinding binding;

    public PatientSearchFabController(@NonNull Handler handler) {
        this.handler = handler;
    }

    /**
     * The add mini button's offset is the search mini button's offset plus the search mini height
     * and another half margin. With margin 16, a more button of 56 and a search mini button of 40,
     * this gives 56+16+8+40+8 = 128.
     */
    float getAddFabOffset(@NonNull Context context) {
        float margin = context.getResources().getDimension(R.dimen.patient_search_floating_button_margin);

        return binding.moreFab.getHeight() + margin + margin / 2 + binding.searchMiniFab.getHeight()
                + margin / 2;
    }

    /**
     * The more button's height plus one and a half margins. With margin 16 and height 56, this
     * gives 80. Before the first layout getHeight returns 0, so only 24 would come back.
     */
    float getMoreFabOffset(@NonNull Context context) {
        float margin = context.getResources().getDimension(R.dimen.patient_search_floating_button_margin);

        return binding.moreFab.getHeight() + margin + margin / 2;
    }

    /**
     * The listener fires after the next layout pass, when the heights the offsets depend on are no
     * longer zero.
     */
    private void registerLayoutListener(@NonNull Context context) {
        final AbstractPatientSearchBinding localBinding = binding;
        View root = localBinding.getRoot();

        root.getViewTreeObserver().addOnGlobalLayoutListener(new FabPositionListener(localBinding, this, context));
    }

    /**
     * The panel is made visible before the fade so that the alpha animation can be seen. The
     * search button is lifted by the panel's current height so it sits above the panel.
     */
    public final void showInfoPanel() {
        final AbstractPatientSearchBinding b = binding;

        LinearLayout infoPanel = b.patientSearchInfoPanelContainer;
        ViewUtils.show(infoPanel);
        ObjectAnimator patientSearchInfoPanelContainerAlpha = ViewAnimKt.fadeIn(infoPanel);

        FloatingActionButton fab = b.searchFab;
        LinearLayout patientSearchInfoPanelContainer = b.patientSearchInfoPanelContainer;
        ObjectAnimator patientSearchFabContainerY = ViewAnimKt.translationY(fab, -(float) patientSearchInfoPanelContainer.getHeight());

        playAnimators(patientSearchInfoPanelContainerAlpha, patientSearchFabContainerY);
    }

    /**
     * Hides the add mini button at once. After 120 ms the posted task hides the search mini button
     * and runs onEnd when that hide finishes.
     */
    private void hideAddMiniFab(final Function0<Unit> onEnd) {
        AbstractPatientSearchBinding b = binding;
        b.addMiniFab.hide();
        handler.postDelayed(new HideSearchMiniFabTask(b, this, onEnd), 120L);
    }

    /**
     * Shows the search mini button at once. After 100 ms the posted task shows the add mini button
     * and runs onEnd when that show finishes.
     */
    private void hideSearchMiniFab(final Function0<Unit> onEnd) {
        AbstractPatientSearchBinding b = binding;
        b.searchMiniFab.show();

        handler.postDelayed(new HideAddMiniFabTask(b, this, onEnd), 100L);
    }

    /**
     * Starts all the given animators together in a single set.
     */
    private final void playAnimators(ObjectAnimator... animators) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ArraysKt.asList(animators));
        animatorSet.start();
    }

    public final void attach(@NonNull Context context, @NonNull AbstractPatientSearchBinding binding) {
        // The binding must be stored before registering the listener, because
        // registerLayoutListener reads this field.
        this.binding = binding;

        registerLayoutListener(context);

    }

    /**
     * The reverse of showInfoPanel: fades the panel out and returns the search button to
     * translation 0.
     */
    public final void hidePanel() {
        final AbstractPatientSearchBinding b = binding;

        LinearLayout infoPanel = b.patientSearchInfoPanelContainer;
        ObjectAnimator patientSearchInfoPanelContainerAlpha = ViewAnimKt.fadeOut(infoPanel);

        FloatingActionButton fab = b.searchFab;
        ObjectAnimator patientSearchFabContainerY = ViewAnimKt.translationY(fab, 0.0f);
        playAnimators(patientSearchInfoPanelContainerAlpha, patientSearchFabContainerY);
    }

    /**
     * Each button is raised by the panel height on top of its resting offset. With a panel height
     * of 100 and the offsets 80 and 128, the targets are -100 for the more button, -180 for the
     * search mini button and -228 for the add mini button.
     */
    public final void expandFabs(@NonNull Context context) {
        AbstractPatientSearchBinding b = binding;

        LinearLayout infoPanel = b.patientSearchInfoPanelContainer;
        ViewUtils.show(infoPanel);
        ObjectAnimator patientSearchInfoPanelContainerAlpha = ViewAnimKt.fadeIn(infoPanel);

        LinearLayout patientSearchInfoPanelContainer = b.patientSearchInfoPanelContainer;
        float y = patientSearchInfoPanelContainer.getHeight();

        FloatingActionButton moreFab = b.moreFab;
        ObjectAnimator moreFabContainerY = ViewAnimKt.translationY(moreFab, -y);

        FloatingActionButton searchMiniFab = b.searchMiniFab;
        FloatingActionButton addMiniFab = b.addMiniFab;
        ObjectAnimator searchMiniFabContainerY = ViewAnimKt.translationY(searchMiniFab, -getMoreFabOffset(context) - y);
        ObjectAnimator addMiniFabContainerY = ViewAnimKt.translationY(addMiniFab, -getAddFabOffset(context) - y);

        playAnimators(patientSearchInfoPanelContainerAlpha, moreFabContainerY, searchMiniFabContainerY, addMiniFabContainerY);
    }

    /**
     * These targets match the positions FabPositionListener sets, so collapsing after an expand
     * puts each button back where layout placed it.
     */
    public final void collapseFabs(@NonNull Context context) {
        AbstractPatientSearchBinding b = binding;

        LinearLayout infoPanel = b.patientSearchInfoPanelContainer;
        ObjectAnimator patientSearchInfoPanelContainerAlpha = ViewAnimKt.fadeOut(infoPanel);

        FloatingActionButton moreFab = b.moreFab;
        ObjectAnimator moreFabContainerY = ViewAnimKt.translationY(moreFab, 0.0f);

        FloatingActionButton searchMiniFab = b.searchMiniFab;
        FloatingActionButton addMiniFab = b.addMiniFab;
        ObjectAnimator searchMiniFabContainerY = ViewAnimKt.translationY(searchMiniFab, -getMoreFabOffset(context));
        ObjectAnimator addMiniFabContainerY = ViewAnimKt.translationY(addMiniFab, -getAddFabOffset(context));

        playAnimators(patientSearchInfoPanelContainerAlpha, moreFabContainerY, searchMiniFabContainerY, addMiniFabContainerY);
    }

    /**
     * The form is shown first, then faded in over 450 ms. onEnd, which may be null, runs when the
     * fade ends.
     */
    public final void animateSearchPatientIn(@Nullable Function0<Unit> onEnd) {
        ViewDataBinding searchPatientLayout = binding.searchPatientLayout;
        View root = searchPatientLayout.getRoot();
        ViewUtils.show(root);
        ObjectAnimator searchPatientLayoutAlpha = ViewAnimKt.fadeIn(root, 450L);
        searchPatientLayoutAlpha.addListener(new OnEndListener(onEnd));
        searchPatientLayoutAlpha.start();
    }

    /**
     * Animator listeners run in the order they are added, so onStart fires at the start of the
     * fade, and at the end onEnd runs before the form is set gone.
     */
    public final void animateSearchPatientOut(@Nullable Function0<Unit> onStart, @Nullable Function0<Unit> onEnd) {
        ViewDataBinding searchPatientLayout = binding.searchPatientLayout;
        View root = searchPatientLayout.getRoot();
        ObjectAnimator searchPatientLayoutAlpha = ViewAnimKt.fadeOut(root, 450L);
        searchPatientLayoutAlpha.addListener(new OnStartListener(onStart));
        searchPatientLayoutAlpha.addListener(new OnEndCallbackListener(onEnd));
        // Faded out, the form goes away, so the buttons and rows under it take their touches.
        searchPatientLayoutAlpha.addListener(new OnEndListener(() -> { ViewUtils.goAway(root); return Unit.INSTANCE; }));
        searchPatientLayoutAlpha.start();
    }

    /**
     * While the given button's show animation runs, the more button ignores clicks and both mini
     * buttons hide. Clicks come back when the animation ends.
     */
    public final void bindFabAnimation(@NonNull FloatingActionButton floatingButton) {
        floatingButton.addOnShowAnimationListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The binding field is read when the callback fires, so it uses whatever binding
                // was last attached.
                ImageButton moreFab = binding.moreFab;
                moreFab.setClickable(true);
            }

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                final AbstractPatientSearchBinding b = binding;

                ImageButton moreFab = b.moreFab;
                moreFab.setClickable(false);

                b.addMiniFab.hide();
                b.searchMiniFab.hide();
            }
        });
    }

    public final void hideMiniFabs(@Nullable Function0<Unit> onEnd) {
        AbstractPatientSearchBinding b = binding;
        FloatingActionButton addMiniFab = b.addMiniFab;
        // Both mini buttons showing: take them away, otherwise bring them back
        if (ViewUtils.isVisible(addMiniFab)) {
            FloatingActionButton searchMiniFab = b.searchMiniFab;
            if (ViewUtils.isVisible(searchMiniFab)) {
                hideAddMiniFab(onEnd);
                return;
            }
        }

        // Reached when either mini button is not visible, including when only one of them is
        // hidden. This path shows both again.
        hideSearchMiniFab(onEnd);
    }
}
