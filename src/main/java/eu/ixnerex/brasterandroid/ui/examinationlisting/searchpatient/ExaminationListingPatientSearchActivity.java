/*
 * Patient search screen used for browsing examination results. It reuses PatientSearchActivity and
 * only changes the toolbar text, the FAB and error handling. In onCreate, Dagger fills presenter
 * and the presenter is bound to this view before the base class sets up. Results from the child
 * examination screen either close this screen as well or send the user to the dashboard.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.patients.PatientSearchActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExaminationListingPatientSearchActivity extends PatientSearchActivity implements
    ExaminationListingView {

  /**
   * Filled by injection in onCreate and read only through getPresenter.
   */
  public ExaminationListingPresenter presenter;

  public static final Companion Companion = new Companion(null);

  @Override
  public BaseMobileDataPresenter createPresenter() {
    return getPresenter();
  }

  @Override
  public ExaminationListingPresenter getPresenter() {
    // Before injection this throws UninitializedPropertyAccessException. The following throw null
    // is never reached.
    ExaminationListingPresenter exList = presenter;
    if (exList == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    return exList;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must run before getPresenter is used, since it is what sets the presenter field.
    IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectExaminationListingPatientSearchActivity(this);

    // Injection and setView come before super.onCreate, so the presenter is already set and bound
    // when base-class setup runs.
    getPresenter().setView(this);

    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.slide_top, R.anim.fade_out);

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any result code 1 is passed up with setResult(1) and closes this screen too. Code 2 comes
    // from PatientExaminationNavigator.finishWithResult and leads to the dashboard. The request
    // code is not checked.
    if (resultCode == 1) {
      setResult(1);
      finish();
    } else if (resultCode == 2) {
      getPresenter().updateUsbView();
    }
  }

  @Override
  public void openNewPatient() {
    // Shows the search info panel instead of opening a new-patient screen.
    getPatientSearchAnimationController().showInfoPanel();
  }

  @Override
  public void setupViews() {
    getBinding().searchFab.show();
  }

  @Override
  protected void setupToolbar() {
    super.setupToolbar();
    getToolbarViewModel().getSubtitle().set(getString(R.string.dashboard_browse_results));
    getToolbarViewModel().getTitle().set(getString(R.string.patient_search_title));
    getToolbarViewModel().getNavigationMode().set(NavigationMode.ONLY_CLOSE);
  }

  @Override
  public void showLoadingError() {
    // After the base error handling, any open search panel is hidden.
    super.showLoadingError();
    getPatientSearchAnimationController().hidePanel();
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * Intent that opens this screen.
     */
    public final Intent createIntent(Context context) {
      return new Intent(context, ExaminationListingPatientSearchActivity.class);
    }

    public /* synthetic */ Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
