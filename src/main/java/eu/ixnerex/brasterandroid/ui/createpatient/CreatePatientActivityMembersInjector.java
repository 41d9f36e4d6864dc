/*
 * Static setters that store an injected dialog factory, toolbar model and animator in a
 * CreatePatientActivity's fields. These must run before the activity's onCreate, which reads the
 * toolbar model and the animator and throws if either is still null.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.ui.createpatient.animation.CreatePatientAnimator;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

/**
 * T only ties each setter's parameter to a matching activity type; the class holds no state.
 */
public final class CreatePatientActivityMembersInjector<T extends CreatePatientPresenter<?, ?>> {
    public static <T extends CreatePatientPresenter<?, ?>> void setDialogFactory(CreatePatientActivity<T> instance, DialogFactory dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static <T extends CreatePatientPresenter<?, ?>> void setToolbarViewModel(CreatePatientActivity<T> instance, ToolbarViewModel toolbarViewModel) {
        instance.toolbarViewModel = toolbarViewModel;
    }

    public static <T extends CreatePatientPresenter<?, ?>> void setAnimationController(CreatePatientActivity<T> instance, CreatePatientAnimator animationController) {
        instance.animationController = animationController;
    }
}
