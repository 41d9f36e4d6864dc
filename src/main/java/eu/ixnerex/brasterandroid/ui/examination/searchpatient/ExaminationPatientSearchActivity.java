/*
 * Shows the patient search step of an examination and delegates selection logic to an injected
 * PatientSearchPresenter. onCreate injects the presenter and attaches this view before the base
 * class setup runs, onStart records that selection started, and results from the create-patient
 * screen either show progress, refresh the connection state or resume the selection flow. The
 * static Launcher only builds the explicit intent that opens this screen.
 */
package eu.ixnerex.brasterandroid.ui.examination.searchpatient;

import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.AbstractPatientSearchBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.patients.PatientSearchActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExaminationPatientSearchActivity extends PatientSearchActivity implements PatientSearchView {
    public static final ExaminationPatientSearchActivity.Launcher launcher = new ExaminationPatientSearchActivity.Launcher((DefaultConstructorMarker)null);

    public PatientSearchPresenter presenter;

    @Override
    protected PatientSearchPresenter getFlowPresenter() {
        // Throws UninitializedPropertyAccessException while the presenter field is not yet
        // injected, which is the case until the first line of onCreate has run.
        PatientSearchPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public BaseMobileDataPresenter createPresenter() {
        return this.getFlowPresenter();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        this.getToolbarViewModel().getTitle().set(this.getString(R.string.dashboard_examination));
        this.getToolbarViewModel().getSubtitle().set(this.getString(R.string.patient_search_title));
        this.getToolbarViewModel().getNavigationMode().set(NavigationMode.ONLY_CLOSE);
    }

    @Override
    public void setupViews() {
        AbstractPatientSearchBinding binding = this.getBinding();
        // Shows the floating buttons: the add button opens patient creation, the two mini buttons
        // show together as More toggles them, and openNewPatient lifts them above the info panel.
        binding.moreFab.show();
        binding.searchFab.show();
        binding.addMiniFab.show();
        binding.searchMiniFab.show();
    }

    @Override
    public void openNewPatient() {
        // Only expands the floating buttons through the animation controller; no activity is
        // started here.
        this.getPatientSearchAnimationController().expandFabs(this);
    }

    @Override
    public void showLoadingError() {
        super.showLoadingError();
        // After the base error handling, the floating buttons are collapsed again.
        this.getPatientSearchAnimationController().collapseFabs(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and attachView come before super.onCreate, so any base-class call to
        // createPresenter or getFlowPresenter made there finds the presenter set.
        IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectExaminationPatientSearchActivity(this);
        this.getFlowPresenter().attachView(this);
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.slide_top, R.anim.fade_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each return to this screen records another selection-started
        // step.
        this.getFlowPresenter().reportSelectionStarted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            switch(resultCode) {
            // 0 equals Activity.RESULT_CANCELED, which the platform also delivers when the
            // creation screen finishes without setting a result; this branch only shows the
            // progress indicator and logs.
            case 0:
                this.setProgressVisible(true);
                Timber.v("Back from creating new patient");
                break;
            case 1:
                this.getFlowPresenter().updateConnectionState();
                break;
            case 2:
                // Resumes the success flow without storing a new patient; any other result code,
                // or any other request code, is ignored.
                this.getFlowPresenter().subscribeToSelection();
            }
        }

    }

    public static final class Launcher {
        private Launcher() {
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, ExaminationPatientSearchActivity.class);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
