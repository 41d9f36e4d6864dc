/*
 * Hosts the dashboard home layout and forwards its clicks to DashboardPresenter, which calls back
 * through the DashboardActions methods. Dependencies are injected in onCreate before the presenter
 * is attached. The binding exists from onCreateView on. onStart wires the listeners and starts the
 * periodic refresh, and onStop stops the refresh and drops any open dialog. Only one dialog at a
 * time is tracked, in currentDialog.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.DashboardBinding2;
import eu.ixnerex.brasterandroid.di.FragmentModule;
import eu.ixnerex.brasterandroid.examination.DialogPresenter;
import eu.ixnerex.brasterandroid.examination.ExaminationError;
import eu.ixnerex.brasterandroid.examination.RestoreMode;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.r.view.ViewExtensionsKt;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.DialogView;
import eu.ixnerex.brasterandroid.ui.dialog.UnitSelectionDefinition;
import eu.ixnerex.brasterandroid.ui.base2.BaseFragment;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

/**
 * The dashboard's home screen: the synchronisation and network state, the selected unit, and the
 * buttons that start an examination and open the listings and device management. The presenter
 * synchronises on every start and polls the network state while the screen is shown.
 */
public final class SynchronizationFragment extends BaseFragment<DashboardPresenter> implements DashboardActions, DashboardScope {
    public static final Companion Companion = new Companion();

    /**
     * These public fields are filled by the injection call in onCreate, and every use of them here
     * comes after it.
     */
    public DashboardPresenter presenter;
    public SummaryViewModel viewModel;
    public DialogFactory dialogFactory;
    public DialogPresenter examinationDialogs;

    /** Drawer button clicks; the subject outlives each view, so subscribers keep one stream. */
    private final PublishSubject<Boolean> openDrawerSubject = PublishSubject.create();
    /**
     * Set in onCreateView; onStart and the show methods read it, so they rely on the view having
     * been created.
     */
    private DashboardBinding2 binding;
    /**
     * The unit selection dialog currently attached, or null; dismissDialog clears it.
     */
    private DialogView currentDialog;

    public static final class Companion {
        private Companion() {
        }

        public SynchronizationFragment newInstance() {
            return new SynchronizationFragment();
        }
    }

    public Observable<Boolean> getOpenDrawerClicks() {
        return openDrawerSubject;
    }

    /**
     * Hands the base class the same injected presenter that onCreate attaches this fragment to.
     */
    @Override
    protected DashboardPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initializeContent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run first, because attachView below dereferences the presenter field it
        // fills.
        IxnerexApplication.Companion.getAppComponent().uiInjector(new FragmentModule(this, this)).injectDashboardC(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The drawer subscription ends at STOP and is made again on the next start, so one click
        // is never delivered twice after a stop and start.
        ViewExtensionsKt.observeClicks(binding.menuButton).compose(bindUntilEvent(FragmentEvent.STOP)).subscribe(openDrawerSubject::onNext);
        // The listeners are set again on every start; setOnClickListener replaces the previous
        // listener, so repeating it adds no duplicates.
        binding.includedLayout.getRoot().setOnClickListener(view -> presenter.startExamination());
        binding.dividerTop.setOnClickListener(view -> presenter.navigateToMainActivity(getActivity()));
        binding.dividerBottom.setOnClickListener(view -> presenter.navigateToSyncActivity(getActivity()));
        binding.overlayView.setOnClickListener(view -> presenter.navigateToStartActivity(getActivity()));
        binding.headerLayout.setOnClickListener(view -> showUnitSelection());
        presenter.createRetryFunction();
        presenter.startPeriodicRefresh();
    }

    @Override
    public void onStop() {
        // The refresh stops and the dialog is removed before the base onStop runs, so neither
        // outlives the visible screen.
        presenter.stopRefresh();
        dismissDialog();
        super.onStop();
    }

    private void dismissDialog() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        // Cleared even when it is already null, so the next dialog starts with nothing tracked.
        currentDialog = null;
    }

    /** The info panel's action: the network settings. */
    @Override
    public void showSettings() {
        startActivity(eu.ixnerex.brasterandroid.r.wifi.WifiSettingsKt.wifiSettingsIntent());
    }

    @Override
    public void showMainScreen() {
        binding.invalidateAll();
    }

    /** The refresh is over: the summary shows what it brought. */
    @Override
    public void showLogoutDialog() {
        binding.invalidateAll();
    }

    @Override
    public void showUnitSelection() {
        // Drops any shown dialog first, so only the new one is tracked and dismissed on stop.
        dismissDialog();
        // The callback is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE; the chosen unit goes to the presenter's mobile data confirmation.
        UnitSelectionDefinition definition = new UnitSelectionDefinition(R.string.unit_selection_title, R.string.unit_selection_button, unit -> {
            presenter.withMobileDataConfirmation(unit);
            return Unit.INSTANCE;
        }, false);
        currentDialog = dialogFactory.createDialog(definition);
        // Attached to the container that ActivityUtils.topLevelContainer gives for the host
        // activity, not to this fragment's own view.
        currentDialog.attach(ActivityUtils.topLevelContainer(getActivity()));
    }

    @Override
    public Observable<Boolean> handleEvent(RestoreMode restoreMode) {
        // The dialog's outcome reaches the caller through the returned Observable; the close
        // callback does nothing.
        return examinationDialogs.showObservableDialog(getActivity(), restoreMode, () -> Unit.INSTANCE);
    }

    @Override
    public void onStepChanged(ExaminationError examinationError) {
        // Shows the error dialog with a no-op callback and returns nothing, so the fragment takes
        // no action on its outcome.
        examinationDialogs.showDialog(getActivity(), examinationError, () -> Unit.INSTANCE);
    }
}
