/*
 * Dagger member-injection helpers that set LoginFragment's fields one by one.
 */
package eu.ixnerex.brasterandroid.ui.login;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;

public final class ScreenModelInjector {
    /**
     * Each helper assigns exactly one field, and the method name need not match the field it sets.
     */
    public static void injectObservableStatus(LoginFragment loginFragment, ObservableStatus observableStatus) {
        loginFragment.viewModel = observableStatus;
    }

    /**
     * injectHandler sets the presenter field.
     */
    public static void injectHandler(LoginFragment loginFragment, LoginPresenter loginPresenter) {
        loginFragment.presenter = loginPresenter;
    }

    public static void injectScreenDependencies(LoginFragment loginFragment, CredentialsAdapter credentialsAdapter) {
        loginFragment.prefillAdapter = credentialsAdapter;
    }

    public static void injectDialogFactory(LoginFragment loginFragment, DialogFactory dialogFactory) {
        loginFragment.dialogFactory = dialogFactory;
    }

    /**
     * injectNavigator sets notificationController to a NotificationBar, and injectRouter below
     * sets animationController to a LoginFormController.
     */
    public static void injectNavigator(LoginFragment loginFragment, NotificationBar notificationBar) {
        loginFragment.notificationController = notificationBar;
    }

    public static void injectRouter(LoginFragment loginFragment, LoginFormController loginFormController) {
        loginFragment.animationController = loginFormController;
    }
}
