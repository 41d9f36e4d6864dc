/*
 * Animates the create-patient screen's progress indicator and the switch from the form to the
 * success layout. All three animations use the duration from side_animation_duration and an
 * accelerate-decelerate interpolator. bind must be called first. Every method reads the stored
 * binding and throws if it is still unset. Progress fade-out and fade-in stop or start the spinner
 * through end and start listeners. The success transition runs both layout animations together.
 * When it ends, it hides the form, sets the toolbar to close-only and calls the caller's callback.
 */
package eu.ixnerex.brasterandroid.ui.createpatient.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import android.view.animation.AccelerateDecelerateInterpolator;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.databinding.AbstractThreeViewBinding;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePatientAnimator {

    /**
     * Unset until bind; every animation method throws an uninitialized-property exception while it
     * is null.
     */
    private AbstractThreeViewBinding binding;
    /**
     * Only read when the success animation ends, to switch the toolbar's navigation mode.
     */
    private ToolbarViewModel globalToolbarViewModel;

    public final void bind(AbstractThreeViewBinding binding, ToolbarViewModel toolbarViewModel) {
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        Intrinsics.checkParameterIsNotNull(toolbarViewModel, "toolbarViewModel");
        this.binding = binding;
        this.globalToolbarViewModel = toolbarViewModel;
    }

    public final void startProgressAnimation() {
        AbstractThreeViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final CircleProgressView progressView = binding.createPatientLayout.createPatientProgress;
        // The fade-out plays first; the spinner is stopped and hidden only at its end by
        // ProgressHideListener.
        ObjectAnimator animator = ViewAnimKt.fadeOut(progressView, ResourcesKt.getAsLong(progressView.getResources(), R.integer.side_animation_duration), new AccelerateDecelerateInterpolator());
        animator.addListener(new ProgressHideListener(progressView));
        animator.start();
    }

    public final void animateSuccess(final Function0<Unit> doOnAnimationEnd) {
        Intrinsics.checkParameterIsNotNull(doOnAnimationEnd, "doOnAnimationEnd");

        AbstractThreeViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View createPatientView = binding.createPatientLayout.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) createPatientView, "binding.createPatientLayout.root");
        // The form leaves toward the bottom while the success layout enters from the end edge,
        // over the same duration.
        ObjectAnimator createPatientAnimator = ViewAnimKt.flyToBottom(createPatientView, ResourcesKt.getAsLong(createPatientView.getResources(), R.integer.side_animation_duration), new AccelerateDecelerateInterpolator());

        AbstractThreeViewBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View successView = binding2.successCreatePatientLayout.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) successView, "binding.successCreatePatientLayout.root");
        ObjectAnimator successAnimator = ViewAnimKt.flyFromEnd(successView, ResourcesKt.getAsLong(successView.getResources(), R.integer.side_animation_duration), new AccelerateDecelerateInterpolator());

        AbstractThreeViewBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Made visible before the set starts so it can be seen while it flies in.
        ViewUtils.show(binding3.successCreatePatientLayout.getRoot());

        AnimatorSet set = new AnimatorSet();
        // Only the end callback acts. A cancelled set still reaches onAnimationEnd through
        // AnimatorSet, so the cleanup and the callback run then too.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AbstractThreeViewBinding binding = CreatePatientAnimator.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The form is removed from layout only after it has flown off screen, so it stays
                // visible during the transition.
                ViewUtils.goAway(binding.createPatientLayout.getRoot());
                ToolbarViewModel toolbarViewModel = CreatePatientAnimator.this.globalToolbarViewModel;
                if (toolbarViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("globalToolbarViewModel");
                    throw null;
                }
                toolbarViewModel.getNavigationMode().set(NavigationMode.ONLY_CLOSE);
                // Called last, after the form is gone and the toolbar mode is set.
                doOnAnimationEnd.invoke();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {}

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationCancel(Animator animation) {}
        });
        // Both animators start at the same time, and the listener fires once the longer of the two
        // ends.
        set.playTogether(createPatientAnimator, successAnimator);
        set.start();
    }

    public final void resetProgressAnimation() {
        AbstractThreeViewBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final CircleProgressView progressView = binding.createPatientLayout.createPatientProgress;
        // ProgressShowListener shows the view and starts spinning at the start of the fade-in, so
        // the indicator is visible as it fades in.
        ObjectAnimator animator = ViewAnimKt.fadeIn(progressView, ResourcesKt.getAsLong(progressView.getResources(), R.integer.side_animation_duration), new AccelerateDecelerateInterpolator());
        animator.addListener(new ProgressShowListener(progressView));
        animator.start();
    }
}
