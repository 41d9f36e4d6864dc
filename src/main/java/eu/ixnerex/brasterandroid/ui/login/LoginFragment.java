/*
 * Shows the login and reset-password forms and carries out LoginPresenter's ScreenView calls. Each
 * call maps to one fixed action: a progress change, a message in the notification bar, a switch of
 * form, or a dialog. Dependencies arrive by injection in onCreate, where the presenter is also
 * attached. onViewCreated then binds the two controllers and routes every button and the
 * credentials spinner to the presenter. Prompt methods return an Observable that emits true once
 * the user confirms. Drawer clicks leave through getOpenDrawerEvents, not through the presenter.
 */
package eu.ixnerex.brasterandroid.ui.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.agreement.Credentials;
import eu.ixnerex.brasterandroid.databinding.LoginBinding;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.ui.base2.BaseFragment;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.core.ErrorCode;

import io.reactivex.Observable;
import io.reactivex.subjects.MaybeSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * The login screen the dashboard shows while nobody is logged in: the e-mail and password form
 * (bound to the view model), the reset-password form, the drop-down bar for errors and the
 * prompts the login checks ask for. The presenter drives it through ScreenView.
 */
public final class LoginFragment extends BaseFragment<LoginPresenter> implements ScreenView {
    /**
     * Gives Java callers the Companion.newInstance() form. Each call builds a new fragment with no
     * arguments.
     */
    public static final Companion Companion = new Companion();

    /**
     * These public fields are filled by injectLogin in onCreate and are null before that.
     */
    public ObservableStatus viewModel;
    public LoginPresenter presenter;
    public CredentialsAdapter prefillAdapter;
    public DialogFactory dialogFactory;
    public NotificationBar notificationController;
    public LoginFormController animationController;

    private LoginBinding binding;
    // Drawer button clicks; the subject outlives the view, so the presenter subscribes once.
    private final PublishSubject<Boolean> openDrawerSubject = PublishSubject.create();

    public static final class Companion {
        private Companion() {
        }

        public LoginFragment newInstance() {
            return new LoginFragment();
        }
    }

    /**
     * Exposed as a plain Observable, so callers can listen but cannot emit.
     */
    public Observable<Boolean> getOpenDrawerEvents() {
        return openDrawerSubject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because createPresenter only returns the injected presenter
        // field.
        IxnerexApplication.Companion.getAppComponent().uiInjector(new FragmentModule(this, this)).injectLogin(this);
        createPresenter().attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept because later calls reach passwordInput, spinner and reset_progress
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both controllers receive the fragment only once its view exists.
        notificationController.bindViews(this);
        animationController.bindViews(this);
        view.findViewById(R.id.dashboard_drawer_button).setOnClickListener(v -> openDrawerSubject.onNext(true));
        view.findViewById(R.id.login_button).setOnClickListener(v -> presenter.observeAllowance());
        view.findViewById(R.id.forgot_password_link).setOnClickListener(v -> presenter.onShowNoticeClick());
        view.findViewById(R.id.confirm_password_reset_button).setOnClickListener(v -> presenter.onResetPasswordClick());
        view.findViewById(R.id.reset_password_back_button).setOnClickListener(v -> animationController.setResetMode(true));
        view.findViewById(R.id.switch_account_text).setOnClickListener(v -> presenter.onClearData());
        ((CompoundButton) view.findViewById(R.id.login_show_password)).setOnCheckedChangeListener((button, checked) ->
                binding.passwordInput.setTransformationMethod(checked
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
        binding.spinner.setAdapter(prefillAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // The adapter learns its selected position before the presenter gets the
                // credentials at that position. The item is cast to Credentials, so the adapter
                // must hold only those.
                prefillAdapter.setSelectedPosition(position);
                presenter.onPrefilledCredentialsSelected((Credentials) prefillAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks the presenter to create its retry function again.
        createPresenter().createRetryFunction();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own onDestroy runs.
        createPresenter().onDestroy();
        super.onDestroy();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initializeContent() {
        // Returns the screen to its starting state: reset mode off and the drop-down bar cleared.
        animationController.setResetMode(false);
        notificationController.resetDropBar();
    }

    // The login runs: the form waits behind the progress.
    @Override
    public void showDialog() {
        animationController.showProgress();
    }

    @Override
    public void enableActions() {
        animationController.hideProgress();
    }

    @Override
    public void hideRetry() {
        // The callback passed to hideDropBar does nothing and returns Unit, as a Kotlin Function0
        // requires.
        notificationController.hideDropBar(() -> kotlin.Unit.INSTANCE);
    }

    // The login failures, one message each.
    @Override
    public void showRetry() {
        showError(R.string.login_error_no_internet);
    }

    @Override
    public void showContent() {
        showError(R.string.login_error_invalid_credentials);
    }

    @Override
    public void showSuccess() {
        showError(R.string.login_error_ssl);
    }

    @Override
    public void navigateBack() {
        showError(R.string.login_error_not_permitted);
    }

    @Override
    public void showItem(ErrorCode errorCode) {
        showError(R.string.login_error_not_agreed);
    }

    @Override
    public void disableActions() {
        showError(R.string.login_error_synchronization);
    }

    // This app version is no longer supported: the store listing offers the update.
    @Override
    public void showProgress() {
        animationController.hideProgress();
        // The dialog cannot be dismissed, so the update button is the only way out. It hands the
        // app's package name to presenter.fillUsername.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.login_update_required_title)
                .setMessage(R.string.login_update_required_message)
                .setCancelable(false)
                .setPositiveButton(R.string.login_update_button, (dialog, which) -> presenter.fillUsername(requireContext().getPackageName()))
                .show();
    }

    // The reset-password form.
    @Override
    public void showNotice() {
        animationController.animateToResetPassword();
    }

    @Override
    public void hideNotice() {
        // hideNotice makes the reset form's progress indicator visible, and showEmptyState removes
        // it again.
        binding.getRoot().findViewById(R.id.reset_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        binding.getRoot().findViewById(R.id.reset_progress).setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // The sent message shows first. The form then goes through setResetMode(true), the same
        // call the reset form's back button makes.
        showError(R.string.login_reset_password_sent);
        animationController.setResetMode(true);
    }

    @Override
    public void hideSuccess() {
        showError(R.string.login_reset_password_failed);
    }

    // The prompts of the checks after login; each answers with true to go on.
    @Override
    public Observable<Boolean> observeRefresh() {
        return ask(R.string.login_manual_download_message);
    }

    @Override
    public Observable<Boolean> mapError(Throwable error) {
        return ask(R.string.login_manual_download_failed);
    }

    @Override
    public Observable<Boolean> observeLoading() {
        return ask(R.string.login_last_sync_message);
    }

    @Override
    public Observable<Boolean> confirmSelection(List<Integer> unitIds, ErrorCode errorCode) {
        return ask(R.string.login_unsent_examinations_message);
    }

    /**
     * Every message path goes through here. The progress is hidden first, so the form is usable
     * again, and then the bar shows the message.
     */
    private void showError(int messageResId) {
        animationController.hideProgress();
        notificationController.showMessage(messageResId);
    }

    private Observable<Boolean> ask(int messageResId) {
        // The dialog has no cancel button and cannot be cancelled, so OK is the only outcome. The
        // observable emits nothing while the dialog is open, then emits true once and completes.
        MaybeSubject<Boolean> answer = MaybeSubject.create();
        new AlertDialog.Builder(requireContext())
                .setMessage(messageResId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> answer.onSuccess(true))
                .show();
        return answer.toObservable();
    }
}
