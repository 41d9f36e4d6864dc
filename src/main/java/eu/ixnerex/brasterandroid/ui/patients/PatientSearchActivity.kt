/*
 * Provides the shared patient search screen: a form of filters, animated search buttons and a
 * results list, with subclasses supplying the extra views and what opening a new patient means.
 * User actions read the form fields, turn blank text into null and pass the values to
 * flowPresenter. The presenter answers through the PatientsView callbacks, which swap between the
 * progress spinner, the empty state and the adapter-backed list. While an animation or presenter
 * call is in flight, the search buttons are made unclickable, and completion callbacks make them
 * clickable again. Dialogs for dates and features are built by dialogFactory, and any open dialog
 * is dismissed first.
 */
package eu.ixnerex.brasterandroid.ui.patients

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.databinding.AbstractPatientSearchBinding
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions
import eu.ixnerex.brasterandroid.model.PatientData
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt.zipAll
import eu.ixnerex.brasterandroid.r.view.disable
import eu.ixnerex.brasterandroid.r.view.enable
import eu.ixnerex.brasterandroid.r.view.fadeIn
import eu.ixnerex.brasterandroid.r.view.fadeOut
import eu.ixnerex.brasterandroid.r.view.goAway
import eu.ixnerex.brasterandroid.r.view.show
import eu.ixnerex.brasterandroid.r.view.topLevelContainer
import eu.ixnerex.brasterandroid.service.DateUtils
import eu.ixnerex.brasterandroid.service.changeYear
import eu.ixnerex.brasterandroid.service.setStartOfYear
import eu.ixnerex.brasterandroid.ui.animation.hideKeyboard
import eu.ixnerex.brasterandroid.ui.base.DialogActivity
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel
import eu.ixnerex.brasterandroid.ui.dialog.DatePickerDefinition
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory
import eu.ixnerex.brasterandroid.ui.dialog.FeaturesDefinition
import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText

@Suppress("unused")
abstract class PatientSearchActivity<T : PatientsBasePresenter<*, *>> : DialogActivity<T>(), PatientsView {

    /**
     * Assigned in onCreate before any other setup step, because every later method reads views
     * through it.
     */
    protected lateinit var binding: AbstractPatientSearchBinding

    @Inject
    lateinit var toolbarViewModel: ToolbarViewModel

    @Inject
    override lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var patientSearchListAdapter: PatientListAdapter

    /**
     * Not injected and not assigned in this class, so it must hold a value before onCreate reaches
     * the attach call, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var patientSearchAnimationController: PatientSearchFabController

    /**
     * The order matters: the binding must exist before the toolbar, list and views are configured,
     * and the animation controller is attached before the presenter starts pushing flow state that
     * may trigger animations.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patient_search)
        setupToolbar()
        setupRecyclerView()
        setupViews()
        underlineContinueButton()
        patientSearchAnimationController.attach(this, binding)
        flowPresenter.subscribeToFlowState()
    }

    override fun onDestroy() {
        // Subscriptions are cleared before super.onDestroy so presenter emissions stop reaching
        // views that are being torn down.
        flowPresenter.clearSubscriptions()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are re-registered on every start, and each setter replaces the previous
        // listener, so repeated starts do not stack handlers.
        setupClickListeners()
    }

    /**
     * Only the patient id and birth date are sent, as a filter change, unlike the full search
     * below.
     */
    private fun searchByIdAndBirthDate() {
        binding.searchPatientLayout.apply {
            flowPresenter.onFilterChanged(
                externalPatientId.text?.toString().nullIfBlank(),
                dateOfBirth.text?.toString().nullIfBlank()
            )
        }
    }

    private fun searchByAllFields() {
        binding.searchPatientLayout.apply {
            flowPresenter.searchPatients(
                externalPatientId.text?.toString().nullIfBlank(),
                deviceId.text?.toString().nullIfBlank(),
                dateOfBirth.text?.toString().nullIfBlank(),
                lastExaminationFrom.text?.toString().nullIfBlank(),
                lastExaminationTo.text?.toString().nullIfBlank(),
                readPatientFeatures()
            )
        }
    }

    /**
     * The id and birth date are only cleared when their views are clickable, focusable and show a
     * clear button, so fields a subclass has locked stay filled. The other filters are always
     * emptied.
     */
    private fun clearFields() {
        binding.searchPatientLayout.apply {
            if (externalPatientId.isClearable()) {
                externalPatientId.text = null
            }
            this.deviceId.text = null
            if (dateOfBirthClickView.isClearableView(dateOfBirth)) {
                dateOfBirth.text = null
            }
            lastExaminationFrom.text = null
            lastExaminationTo.text = null
            patientFeatures.text = null
        }
    }

    private fun showFeaturesDialog() {
        // Dismisses any open dialog first so the features dialog never stacks on another one.
        dismissDialog()

        // The current selection is passed in so the dialog opens with those features already
        // checked.
        val currentFeatures = readPatientFeatures()

        val def = FeaturesDefinition(
            titleRes = R.string.patient_search_features,
            actionButtonRes = R.string.ok_button,
            onButtonClicked = { features -> setPatientFeaturesText(features) },
            currentlySelectedFeatures = currentFeatures
        )

        val dialog = dialogFactory.createDialog(def)
        dialog.attach(topLevelContainer)
        showWarning(dialog)
    }

    /**
     * Splits the comma-separated field text and trims each part before passing it to the
     * presenter's filter. For example, "A, B" becomes "A" and " B", then "A" and "B". A null text,
     * a null filter result or an empty filter result all yield null, meaning no feature filter.
     */
    private fun readPatientFeatures(): List<PatientFeature>? =
        flowPresenter.filterFeatures(
            binding.searchPatientLayout.patientFeatures.text
                ?.split(",")
                ?.distinct()
                ?.map { it.trim() }
        )
            ?.let {
                if (it.isNotEmpty()) it else null
            }

    /**
     * A UTC calendar used as the lower bound for the last-examination pickers and as the fallback
     * start for the "to" picker.
     */
    private fun minCalendarDate() =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { setStartOfYear(2000) }

    private fun setupRecyclerView() {

        binding.patientList.apply {

            adapter = patientSearchListAdapter

            // The divider is only added when the drawable resolves, so a missing drawable leaves
            // the list without separators instead of failing.
            val divider = context.getDrawable(R.drawable.item_divider)
            if (divider != null) {
                val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                itemDecoration.setDrawable(divider)
                addItemDecoration(itemDecoration)
            }

            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Besides underlining the clear-all button, this starts the continue button disabled until a
     * list item is selected.
     */
    private fun underlineContinueButton() {
        binding.searchPatientLayout.clearAllButton.let {
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        setContinueButtonVisible(false)
    }

    private fun setupClickListeners() {

        with(binding) {

            searchPatientContinueButton.setOnClickListener {
                // Does nothing when no row is selected. Otherwise the buttons are locked before
                // the presenter handles the selection.
                patientSearchListAdapter.selectedItem?.let {
                    setSearchButtonsClickable(false)
                    flowPresenter.onPatientSelected(it)
                }
            }

            searchMiniFab.setOnClickListener {
                setSearchButtonsClickable(false)
                flowPresenter.onSearchClicked()
            }

            searchFab.setOnClickListener {
                setSearchButtonsClickable(false)
                flowPresenter.onSearchClicked()
            }

            // The listener hides the mini FABs and unlocks the buttons once that animation ends.
            // The controller also binds its own animation to this FAB.
            moreFab.let { fab ->
                fab.setOnClickListener {
                    setSearchButtonsClickable(false)
                    patientSearchAnimationController.hideMiniFabs {
                        setSearchButtonsClickable(true)
                    }
                }
                patientSearchAnimationController.bindFabAnimation(fab)
            }

            addMiniFab.setOnClickListener {
                setSearchButtonsClickable(false)
                searchByIdAndBirthDate()
            }

            patientSearchInfoPanelCloseButton.setOnClickListener {
                openNewPatient()
            }

            searchPatientLayout.apply {

                // Hides the keyboard and locks the buttons before animating the form out. The
                // first callback resets the continue button, opens a new patient and puts the
                // results area into its loading state. The second callback unlocks the buttons and
                // runs the search with every field.
                searchPatientButton.setOnClickListener {
                    setSearchButtonsClickable(false)
                    it.hideKeyboard()
                    patientSearchAnimationController.animateSearchPatientOut({
                        setContinueButtonVisible(false)
                        openNewPatient()
                        hideResults()
                    }, {
                        setSearchButtonsClickable(true)
                        searchByAllFields()
                    })
                }

                searchPatientCloseArrow.setOnClickListener {
                    setSearchButtonsClickable(false)
                    it.hideKeyboard()
                    // Closing passes no first callback, so it only animates out and unlocks the
                    // buttons, with no search.
                    patientSearchAnimationController.animateSearchPatientOut(null, {
                        setSearchButtonsClickable(true)
                    })
                }

                dateOfBirthClickView.let { view ->
                    if (view.isClickable) {
                        view.setOnClickListener {
                            it.hideKeyboard()
                            // The selectable range is derived from age limits. If minAge were 18,
                            // the latest birth date offered is 18 years before today, and maxAge
                            // sets the earliest date the same way.
                            val minDate = Calendar.getInstance().apply { changeYear(get(Calendar.YEAR) - PatientQuestions.Companion.maxAge) }
                            val maxDate = Calendar.getInstance().apply { changeYear(get(Calendar.YEAR) - PatientQuestions.Companion.minAge) }
                            val defaultYear = Calendar.getInstance().get(Calendar.YEAR) - PatientQuestions.Companion.defaultAge
                            showDatePicker(R.string.patient_data_age_header, {
                                dateOfBirth.setText(DateUtils.formatMillis(it.time.time))
                            }, minDate, maxDate, defaultYear, dateOfBirth.text.toString().nullIfBlank())
                        }
                    }
                }

                dateOfBirthClearView.setOnClickListener {
                    if (dateOfBirthClickView.isClearableView(dateOfBirth)) {
                        dateOfBirth.text = null
                    }
                }

                // Tapping this view opens the "from" picker. Its upper bound is the chosen "to"
                // date, or today if that field is blank, so "from" cannot be set after "to".
                lastExaminationFromClearView.setOnClickListener {
                    it.hideKeyboard()
                    showDatePicker(R.string.patient_search_last_examination_from, {
                        lastExaminationFrom.setText(DateUtils.formatMillis(it.time.time))
                    }, minCalendarDate(), lastExaminationTo.text.toString().getCalendar(Calendar.getInstance()),
                        2000, lastExaminationFrom.text.toString().nullIfBlank())
                }

                // Tapping this view empties the "from" field.
                lastExaminationFromClickView.setOnClickListener {
                    lastExaminationFrom.text = null
                }

                // Mirrors the "from" picker: the lower bound is the chosen "from" date, or the
                // start-of-range default if blank, and the upper bound is now.
                lastExaminationToClearView.setOnClickListener {
                    it.hideKeyboard()
                    showDatePicker(R.string.patient_search_last_examination_to, {
                        lastExaminationTo.setText(DateUtils.formatMillis(it.time.time))
                    }, lastExaminationFrom.text.toString().getCalendar(minCalendarDate()), Calendar.getInstance(),
                        Calendar.getInstance().get(Calendar.YEAR), lastExaminationTo.text.toString().nullIfBlank())
                }

                lastExaminationToClickView.setOnClickListener {
                    lastExaminationTo.text = null
                }

                patientFeatures.setOnClickListener {
                    it.hideKeyboard()
                    showFeaturesDialog()
                }

                clearAllButton.setOnClickListener {
                    clearFields()
                }
            }

            setupAdapterCallbacks()
        }
    }

    private fun setupAdapterCallbacks() {
        patientSearchListAdapter.apply {
            // The adapter reports whether a row is selected, and the continue button is enabled or
            // disabled to match.
            setClickListener {
                setContinueButtonVisible(it)
            }
        }
    }

    /**
     * Stops the spinner, then fades all three views together. zipAll merges their animations, and
     * subscribing starts them.
     */
    private fun showEmptyResults() {
        binding.patientSearchProgress.stopSpinning()
        zipAll(
            binding.patientSearchProgress.fadeOut(),
            binding.patientEmptyList.fadeIn(),
            binding.patientList.fadeOut()
        ).subscribe()
    }

    /**
     * Used while a new search runs: the spinner is shown and both result views are removed until
     * an answer arrives.
     */
    private fun hideResults() {
        binding.patientSearchProgress.spin()
        binding.patientSearchProgress.show()
        binding.patientEmptyList.goAway()
        binding.patientList.goAway()
    }

    abstract fun openNewPatient()

    abstract fun setupViews()

    private fun displayResults(displayList: List<PatientData>, endReached: Boolean) {
        binding.patientSearchProgress.stopSpinning()
        zipAll(
            binding.patientSearchProgress.fadeOut(),
            binding.patientEmptyList.fadeOut(),
            binding.patientList.fadeIn()
        ).subscribe()
        // Replaces rather than appends, so a new search discards earlier pages. The callback lets
        // the presenter refresh its connection state afterwards.
        patientSearchListAdapter.replaceItems(displayList, endReached) { flowPresenter.updateConnectionState() }
    }

    override fun showSearchResults(displayList: List<PatientData>, endReached: Boolean) {
        // An empty first page shows the empty state and leaves the adapter's current items
        // untouched.
        if (displayList.isEmpty()) {
            showEmptyResults()
        } else {
            displayResults(displayList, endReached)
        }
    }

    override fun showPatients(displayList: List<PatientData>, endReached: Boolean) {
        // Appends later pages to the existing list. endReached tells the adapter whether more can
        // be loaded.
        patientSearchListAdapter.appendItems(displayList, endReached)
    }

    override fun showLoadingError() {
        patientSearchListAdapter.startLoading()
    }

    override fun openSearch() {
        // The buttons stay locked until the form has finished animating in.
        patientSearchAnimationController.animateSearchPatientIn {
            setSearchButtonsClickable(true)
        }
    }

    private fun setContinueButtonVisible(visible: Boolean) {
        // The button stays visible and is toggled between enabled and disabled. Visibility is not
        // changed.
        binding.searchPatientContinueButton.apply {
            if (visible) {
                enable()
            } else {
                disable()
            }
        }
    }

    /**
     * Covers every button that starts a search, selection or form animation, so a double tap
     * cannot launch a second action while one is running.
     */
    protected fun setSearchButtonsClickable(clickable: Boolean) {
        with(binding) {
            searchPatientContinueButton.isClickable = clickable
            searchMiniFab.isClickable = clickable
            searchFab.isClickable = clickable
            addMiniFab.isClickable = clickable
            searchPatientLayout.searchPatientButton.isClickable = clickable
            searchPatientLayout.searchPatientCloseArrow.isClickable = clickable
        }
    }

    protected open fun setupToolbar() {

        with(binding) {

            navigationToolbarLayout.apply {

                viewModel = toolbarViewModel

                toolbarViewModel.apply {
                    // The toolbar only offers a close action. The right button hides the keyboard
                    // and asks the presenter to refresh the USB view.
                    navigationMode.set(NavigationMode.ONLY_CLOSE)
                }

                rightButton.setOnClickListener {
                    it.hideKeyboard()
                    flowPresenter.updateUsbView()
                }
            }
        }
    }

    private fun String?.nullIfBlank(): String? {
        return if (this.isNullOrBlank()) null else this
    }

    /**
     * A field counts as clearable only if it accepts interaction and currently shows its clear
     * button.
     */
    private fun MontserratMaterialEditText.isClearable(): Boolean {
        return this.isClickable && this.isFocusable && this.isShowClearButton
    }

    /**
     * Checks interaction flags on the receiver view, such as the click overlay, but reads the
     * clear-button flag from the paired edit text.
     */
    private fun View.isClearableView(view: MontserratMaterialEditText): Boolean {
        return this.isClickable && this.isFocusable && view.isShowClearButton
    }

    /**
     * Blank text returns the given default calendar. Any other text is parsed with DateUtils in
     * UTC into a new UTC calendar.
     */
    private fun String.getCalendar(default: Calendar): Calendar {

        return if (this.isBlank()) {
            default
        } else {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.time = DateUtils.parseDate(this, DateUtils.utcTimeZone)
            calendar
        }
    }

    private fun setPatientFeaturesText(featuresList: List<PatientFeature>) {
        // Turns the names into a list string such as "[A, B]" and strips the brackets to give "A,
        // B", which is the comma format readPatientFeatures splits again.
        val text = featuresList.map { it.name }.toString().replace(Regex("[\\[\\]]"), "")
        binding.searchPatientLayout.patientFeatures.setText(text)
    }

    private fun showDatePicker(titleRes: Int,
                               onSetDate: (Calendar) -> Unit,
                               min: Calendar,
                               max: Calendar,
                               defaultYear: Int,
                               value: String?) {
        // Only one dialog is shown at a time. The picker is configured from the same definition it
        // was created with, then attached to the top-level container and shown.
        dismissDialog()

        val datePickerDef = DatePickerDefinition(
            actionButtonRes = R.string.confirmation_label,
            onButtonClicked = onSetDate,
            titleRes = titleRes,
            minDate = min,
            maxDate = max,
            defaultYear = defaultYear,
            value = value,
            cancelRes = R.string.cancel_button
        )

        val dialog = dialogFactory.createDialog(datePickerDef)
        dialog.setupDatePicker(datePickerDef)
        dialog.attach(topLevelContainer)
        showWarning(dialog)
    }
}
