/*
 * Lists the examinations of one patient, who is passed in the launch intent. onCreate injects the
 * dependencies, hands this activity to the presenter and fills the patient card from the intent
 * extra. The FAB starts a new examination and is disabled on click. It is enabled again on resume
 * or when a presenter-triggered dialog is dismissed. The presenter pushes results in two ways:
 * onExaminationResult replaces the adapter contents, and updateExaminations appends a further
 * page. Dialogs go through DialogPresenter and are dismissed on pause.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination

import timber.log.Timber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import eu.ixnerex.brasterandroid.IxnerexApplication
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.model.PatientData
import eu.ixnerex.brasterandroid.model.PatientDataMappersKt
import eu.ixnerex.brasterandroid.di.ActivityModule
import eu.ixnerex.brasterandroid.examination.DialogPresenter
import eu.ixnerex.brasterandroid.examination.ExaminationError
import eu.ixnerex.brasterandroid.examination.RestoreMode
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData
import eu.ixnerex.brasterandroid.service.DateUtils
import eu.ixnerex.brasterandroid.r.view.show
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListAdapter
import eu.ixnerex.brasterandroid.ui.examinations.ExaminationListingActivity2
import io.reactivex.Observable
import javax.inject.Inject

class ExaminationPatientListingActivity : ExaminationListingActivity2<PatientExaminationPresenter>(),
    PatientExaminationView {
    private val slideInAnim = R.anim.slide_in
    private val fadeOutAnim = R.anim.fade_out
    private val slideFinishAnim = R.anim.slide_finish

    companion object {
        /**
         * Stores the converted patient under "SELECTED_PATIENT_DATA", the same key bindPatientCard
         * reads back. The conversion is called with null as its second argument.
         */
        fun newIntent(context: Context?, patientData: PatientData): Intent {
            val intent = Intent(context, ExaminationPatientListingActivity::class.java)
            intent.putExtra("SELECTED_PATIENT_DATA", PatientDataMappersKt.convertToSelectedPatientData(patientData, null))
            return intent
        }
    }

    @Inject
    protected lateinit var viewModelFactory: DialogFactory
    @field:Inject
    internal lateinit var presenter: PatientExaminationPresenter

    @field:Inject
    internal lateinit var patientViewModel: PatientExaminationViewModel

    @Inject
    internal lateinit var examinationInitiatorDialogDisplay: DialogPresenter

    @Inject
    internal lateinit var examinationsAdapter: ExaminationListAdapter

    private fun dismissDialog() {
        examinationInitiatorDialogDisplay.dismissDialog()
    }

    override fun showEmptyState() {
        examinationsAdapter.showLoading()
    }

    override fun showLoading() {
        examinationsAdapter.clear()
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return examinationsAdapter
    }

    override fun getEnterAnim(): Int {
        return slideInAnim
    }

    override fun getExitAnim(): Int {
        return fadeOutAnim
    }

    override fun getExaminationId(): Int {
        return slideFinishAnim
    }

    override fun updateExaminations(examinationResultData: ExaminationResultData) {
        examinationsAdapter.appendExaminations(examinationResultData.content, examinationResultData.isLast)
    }

    override fun bindListeners() {
        super.bindListeners()

        // The FAB is disabled before the presenter is asked to start, which blocks double starts
        // until onDismiss or onResume enables it again.
        binding.fab.setOnClickListener {
            setFabEnabled(false)
            presenter.startExamination()
        }

        examinationsAdapter.setExaminationClickListener { examination -> presenter.onExaminationSelected(examination) }
    }

    /**
     * Synchronized on the activity instance. It can be reached from onResume and from dialog
     * dismissal callbacks.
     */
    @Synchronized
    private fun enableFab() {
        setFabEnabled(true)
    }

    private fun setFabEnabled(isEnabled: Boolean) {
        binding.fab.isEnabled = isEnabled
    }

    /**
     * A null intent, or a missing extra, makes the cast to the non-null SelectedPatient throw. A
     * null patientFeatures is mapped as an empty string. The formatted feature text is stored in
     * the view model's buttonMode field. The presenter is told about the patient only after the
     * card is filled.
     */
    fun bindPatientCard(intent: Intent?) {
        val patientCard = binding.patientCard
        patientCard.setViewModel(patientViewModel)
        patientCard.root.show()
        val patientData: SelectedPatient =
            intent?.getParcelableExtra<Parcelable>("SELECTED_PATIENT_DATA") as SelectedPatient
        val patientId: String = getString(R.string.patient_card_id, patientData.externalPatientId)
        this.patientViewModel.title.set(patientId)
        val birthdayText: String =
            getString(R.string.patient_card_date_of_birth, DateUtils.formatIsoDate(patientData.dateOfBirth))
        this.patientViewModel.subtitle.set(birthdayText)
        val patientFeaturesList: String = getString(
            R.string.patient_card_features, this.presenter.mapPatientFeatures(patientData.patientFeatures ?: ""))
        this.patientViewModel.buttonMode.set(patientFeaturesList)
        this.presenter.onPatientSelected(patientData)
    }

    override fun bindToolbar() {
        super.bindToolbar()
        Timber.v("Setup toolbar")
        toolbarViewModel.title.set(getString(R.string.dashboard_browse_results))
        toolbarViewModel.subtitle.set(getString(R.string.examination_list_patients_card))
        val toolbarNavigationMode = NavigationMode.BACK_CLOSE
        toolbarViewModel.navigationMode.set(toolbarNavigationMode)
    }

    fun onDismiss() {
        enableFab()
    }

    /**
     * A child result code of 1 is passed on to this activity's caller with the same code, and this
     * screen finishes. That lets a chain of screens close together.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    override fun onBackPressed() {
        presenter.onPositionChanged(getExaminationId())
    }

    /**
     * Injection runs before setView and super.onCreate, so the lateinit fields are set before any
     * use. That includes overrides such as createPresenter or getAdapter if the base class calls
     * them during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        IxnerexApplication.appComponent.activityInjector(ActivityModule(this, this)).injectExaminationPatientListingActivity(this)
        presenter.setView(this)
        super.onCreate(savedInstanceState)
        bindPatientCard(intent)
    }

    /**
     * Closes any examination dialog still showing, so it does not outlive the visible activity.
     */
    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    /**
     * Re-enables the FAB whenever the screen returns, covering a start that left it disabled
     * without a dialog dismissal.
     */
    override fun onResume() {
        super.onResume()
        enableFab()
    }

    override fun createPresenter(): PatientExaminationPresenter {
        return presenter
    }

    /**
     * Shows a dialog for the given error. Dismissing it calls onDismiss, which re-enables the FAB.
     */
    override fun onStepChanged(dialogType: ExaminationError) {
        examinationInitiatorDialogDisplay.showDialog(this, dialogType, this::onDismiss)
    }

    /**
     * Returns the dialog's result stream from DialogPresenter. onDismiss is again passed as the
     * dismissal callback that re-enables the FAB.
     */
    override fun handleEvent(observableDialogType: RestoreMode): Observable<Boolean> {
        return examinationInitiatorDialogDisplay.showObservableDialog(this, observableDialogType, this::onDismiss)
    }

    override fun onExaminationResult(examinationResultData: ExaminationResultData) {
        examinationsAdapter.setExaminations(examinationResultData.content, examinationResultData.isLast)
    }
}
