/*
 * Static setters that write each dependency directly into the matching activity field, which is
 * why those fields are not private. Each setter overwrites whatever value the field held before.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.sending.transition.SendingAnimator;

public final class ExaminationSendingActivityMembersInjector {
   /**
    * The presenter must be set before the activity's onCreate calls createPresenter.
    */
   public static void injectPresenter(ExaminationSendingActivity instance, ExaminationSendingPresenter presenter) {
      instance.presenter = presenter;
   }

   public static void injectDialogFactory(ExaminationSendingActivity instance, DialogFactory dialogFactory) {
      instance.dialogFactory = dialogFactory;
   }

   public static void injectToolbarViewModel(ExaminationSendingActivity instance, ToolbarViewModel toolbarViewModel) {
      instance.toolbarViewModel = toolbarViewModel;
   }

   public static void injectAnimationController(ExaminationSendingActivity instance, SendingAnimator animationController) {
      instance.animationController = animationController;
   }
}
