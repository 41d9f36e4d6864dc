/*
 * Screen where the user picks or creates the patient for a stored examination before sending it.
 * The presenter is injected and attached to this view first, and only then does the base onCreate
 * run. The intent then fills the search fields with the examination's stored patient, makes them
 * read-only, and passes the row id to the presenter. The create-patient screen reports back
 * through onActivityResult, where the result code chooses between sending, going back, or
 * re-enabling the search buttons. The Companion builds the intent carrying the two extras read
 * here.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.databinding.AbstractPatientSearchBinding;
import eu.ixnerex.brasterandroid.databinding.PatientSearchBaseBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.service.DateUtils;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText;
import eu.ixnerex.brasterandroid.ui.patients.PatientSearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExaminationSendingPatientSearchActivity extends PatientSearchActivity implements ExaminationSendingPatientView {
   /**
    * Static access point for createIntent.
    */
   public static final ExaminationSendingPatientSearchActivity.Companion companion = new ExaminationSendingPatientSearchActivity.Companion(null);
   /**
    * Filled by PatientSearchActivityInjector; until then getFlowPresenter throws.
    */
   public ExaminationSendingPatientPresenter presenter1;

   /**
    * Makes a field show its value while removing clearing, focus and clicks; used for the external
    * patient id.
    */
   private final void isClearable(MontserratMaterialEditText text) {
      text.setShowClearButton(false);
      text.setFocusable(false);
      text.setClickable(false);
   }

   /**
    * Same as isClearable, but also makes the separate click view paired with the date field
    * unclickable and unfocusable.
    */
   private final void isClearableView(View view, MontserratMaterialEditText text) {
      view.setClickable(false);
      view.setFocusable(false);
      text.setShowClearButton(false);
      text.setFocusable(false);
      text.setClickable(false);
   }

   @Override
   protected ExaminationSendingPatientPresenter getFlowPresenter() {
      // Throws the uninitialized-property exception named "presenter" when injection has not run,
      // instead of returning null.
      ExaminationSendingPatientPresenter presenter = this.presenter1;
      if (presenter != null) {
         return presenter;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Request code 1 is used when the create-patient screen is opened
      if (requestCode == 1) {
         // Result code 0 is RESULT_CANCELED, meaning the user came back without creating a
         // patient, so the search buttons become usable again. Code 1 navigates back and code 2
         // sends the examination as stored. Any other code, including RESULT_OK (-1), does
         // nothing.
         if (resultCode != 0) {
            if (resultCode != 1) {
               if (resultCode == 2) {
                  this.getFlowPresenter().sendUnsentExamination();
               }
            } else {
               this.getFlowPresenter().navigateBack();
            }
         } else {
            this.setSearchButtonsClickable(true);
            Timber.v("Back from creating new patient");
         }
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Injection must come first, because getFlowPresenter throws until presenter1 is set.
      // attachView then runs before super.onCreate, so the view is attached before the base setup.
      IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectExaminationSendingPatientSearchActivity(this);
      this.getFlowPresenter().attachView(this);
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
      // Fills the fields and the presenter's row id from the extras written by
      // Companion.createIntent.
      this.populateFromIntent(intent);
      this.overridePendingTransition(R.anim.slide_top, R.anim.fade_out);
   }

   @Override
   public BaseMobileDataPresenter createPresenter() {
      // The same injected presenter serves as both the flow presenter and the mobile-data
      // presenter.
      return this.getFlowPresenter();
   }

   @Override
   public void openNewPatient() {
      // Here, opening a new patient only expands the floating buttons.
      this.getPatientSearchAnimationController().expandFabs(this);
   }

   @Override
   protected void setupToolbar() {
      super.setupToolbar();
      this.getToolbarViewModel().getTitle().set(this.getString(R.string.examination_sending_main_title));
      this.getToolbarViewModel().getSubtitle().set(this.getString(R.string.patient_search_title));
      this.getToolbarViewModel().getNavigationMode().set(NavigationMode.ONLY_CLOSE);
   }

   @Override
   public void setupViews() {
      AbstractPatientSearchBinding binding = this.getBinding();
      // All three floating buttons start hidden on this screen.
      binding.moreFab.hide();
      binding.searchFab.hide();
      binding.addMiniFab.hide();
   }

   @Override
   public void showLoadingError() {
      super.showLoadingError();
      // Collapses the floating buttons after the base error handling has run.
      this.getPatientSearchAnimationController().collapseFabs(this);
   }

   private final void populateFromIntent(Intent intent) {
      PatientSearchBaseBinding searchLayout = this.getBinding().searchPatientLayout;
      // Null when the examination had no stored patient; both fields then receive null.
      SelectedPatient selectedPatient = (SelectedPatient) intent.getParcelableExtra("EXTRA_SELECTED_PATIENT");
      String value = null;
      MontserratMaterialEditText externalPatientIdText = searchLayout.externalPatientId;
      if (selectedPatient != null) {
         value = selectedPatient.getExternalPatientId();
      }

      externalPatientIdText.setText(value);
      MontserratMaterialEditText externalPatientId = searchLayout.externalPatientId;
      Intrinsics.checkExpressionValueIsNotNull(externalPatientId, "externalPatientId");
      this.isClearable(externalPatientId);
      String dateOfBirthValue;
      if (selectedPatient != null) {
         dateOfBirthValue = selectedPatient.getDateOfBirth();
      } else {
         dateOfBirthValue = null;
      }

      // The stored date is ISO text; DateUtils formats it for display.
      searchLayout.dateOfBirth.setText(DateUtils.formatIsoDate(dateOfBirthValue));
      View dateOfBirthClickView = searchLayout.dateOfBirthClickView;
      Intrinsics.checkExpressionValueIsNotNull(dateOfBirthClickView, "dateOfBirthClickView");
      MontserratMaterialEditText dateOfBirth = searchLayout.dateOfBirth;
      Intrinsics.checkExpressionValueIsNotNull(dateOfBirth, "dateOfBirth");
      this.isClearableView(dateOfBirthClickView, dateOfBirth);
      // The key must match the one in createIntent character for character, including its leading
      // space. If the extra is absent, the presenter receives -1.
      this.getFlowPresenter().setUnsentExaminationRowId(intent.getIntExtra(" EXTRA_SEND_UNSENT_EXAMINATION_ROW_ID", -1));
      ExaminationSendingPatientPresenter presenter = this.getFlowPresenter();
      if (selectedPatient != null) {
         value = selectedPatient.getDocumentLanguage();
      }

      presenter.setSelectedPatientId(value);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Writes the stored patient, which may be null, and the row id under the exact keys
       * populateFromIntent reads back.
       */
      public final Intent createIntent(Context context, UnsentExamination unsentExamination) {
         Intrinsics.checkParameterIsNotNull(unsentExamination, "unsentExamination");
         Intent intent = new Intent(context, ExaminationSendingPatientSearchActivity.class);
         intent.putExtra("EXTRA_SELECTED_PATIENT", unsentExamination.getSelectedPatient());
         intent.putExtra(" EXTRA_SEND_UNSENT_EXAMINATION_ROW_ID", unsentExamination.getRowid());
         return intent;
      }
   }
}
