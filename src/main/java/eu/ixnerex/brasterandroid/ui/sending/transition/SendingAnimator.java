/*
 * Switches between the screens of the sending layout by moving one away while another flies in.
 * setBinding must be called first, since both public methods read the binding and throw if it is
 * unset. animateToConfirmation goes from the progress view to the sending screen, and
 * animateToSuccess goes from the sending screen to the success container. Both hand the pair to
 * runAnimation, which plays the two animators together and calls the caller's callback when the
 * set ends.
 */
package eu.ixnerex.brasterandroid.ui.sending.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import eu.ixnerex.brasterandroid.databinding.MainLayoutBinding;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SendingAnimator {
   private MainLayoutBinding binding;

   public SendingAnimator() {
   }

   /**
    * Always animated, unlike animateToSuccess, whose caller chooses.
    */
   public final void animateToConfirmation(kotlin.jvm.functions.Function0<Unit> doOnAnimationEnd) {
      Intrinsics.checkParameterIsNotNull(doOnAnimationEnd, "doOnAnimationEnd");
      MainLayoutBinding currentBinding = this.binding;
      View screenAway;
      if (currentBinding != null) {
         screenAway = currentBinding.progressView.getRoot();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      currentBinding = this.binding;
      View screenToShow;
      if (currentBinding != null) {
         screenToShow = currentBinding.screenExaminationSending.getRoot();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      Intrinsics.checkExpressionValueIsNotNull(screenToShow, "screenExaminationSending.root");
      this.runAnimation(screenAway, screenToShow, doOnAnimationEnd, true);
   }

   /**
    * With animated false the duration is 0, so the screens switch at once, but the callback still
    * comes from the set's end listener.
    */
   public final void animateToSuccess(boolean animated, kotlin.jvm.functions.Function0<Unit> doOnAnimationEnd) {
      Intrinsics.checkParameterIsNotNull(doOnAnimationEnd, "doOnAnimationEnd");
      MainLayoutBinding currentBinding = this.binding;
      View screenAway;
      if (currentBinding != null) {
         screenAway = currentBinding.screenExaminationSending.getRoot();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      currentBinding = this.binding;
      View screenToShow;
      if (currentBinding != null) {
         screenToShow = currentBinding.successContainer.getRoot();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      Intrinsics.checkExpressionValueIsNotNull(screenToShow, "screenSendingSuccess.root");
      this.runAnimation(screenAway, screenToShow, doOnAnimationEnd, animated);
   }

   public final void setBinding(MainLayoutBinding binding) {
      Intrinsics.checkParameterIsNotNull(binding, "binding");
      this.binding = binding;
   }

   /**
    * Both animators get the same duration and a fresh AccelerateDecelerateInterpolator, so they
    * start and finish together.
    */
   private final void runAnimation(final View screenAway, View screenToShow, final kotlin.jvm.functions.Function0<Unit> doOnAnimationEnd, boolean animated) {
      long duration;
      if (animated) {
         // Example: animated true gives 450 ms for both animators; false gives 0 ms, an immediate
         // switch.
         duration = 450L;
      } else {
         duration = 0L;
      }

      ObjectAnimator awayAnimator;
      if (screenAway != null) {
         awayAnimator = ViewAnimKt.flyToBottom(screenAway, duration, new AccelerateDecelerateInterpolator());
      } else {
         awayAnimator = null;
      }

      ObjectAnimator showAnimator = ViewAnimKt.flyFromEnd(screenToShow, duration, new AccelerateDecelerateInterpolator());
      // The incoming screen is made visible before the set starts, so it is shown for its whole
      // fly-in.
      ViewUtils.show(screenToShow);
      AnimatorSet animatorSet = new AnimatorSet();
      // The screen that leaves is hidden only after both animations have finished
      animatorSet.addListener(new Animator.AnimatorListener() {
         // Left empty because a cancelled AnimatorSet also calls onAnimationEnd, which does the
         // hiding and the callback.
         @Override
         public void onAnimationCancel(Animator animation) {
         }

         @Override
         public void onAnimationEnd(Animator animation) {
            View away = screenAway;
            if (away != null) {
               ViewUtils.goAway(away);
            }

            // Runs after the old screen is hidden, so the caller continues with only the new
            // screen visible.
            doOnAnimationEnd.invoke();
         }

         @Override
         public void onAnimationRepeat(Animator animation) {
         }

         @Override
         public void onAnimationStart(Animator animation) {
         }
      });
      animatorSet.playTogether(new Animator[]{awayAnimator, showAnimator});
      animatorSet.start();
   }
}
