/*
 * Trims each identifier as it is stored and at once pushes the resulting state to the view's
 * buttons.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation

import timber.log.Timber

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.QuestionButtons

/**
 * Keeps the entered examination identifier and enables the view's buttons only while it is not blank.
 */
class ExaminationIdPresenter {

    /**
     * Must be assigned before identifier is first set, since the setter calls updateButtons, which
     * uses view.
     */
    lateinit var view: QuestionButtons

    @get:JvmName("getPatientIdentifier") @set:JvmName("setPatientIdentifier") var identifier: String = ""
        set(identifier) {
            field = storeIdentifier(identifier)
            updateButtons()
        }

    private fun storeIdentifier(identifier: String) = identifier.trim().apply {
        Timber.v("Updating examination id $this")
    }

    private fun updateButtons() = view.run {
        // One boolean drives both flags: "  " trims to "", so the buttons become unclickable and
        // disabled.
        hasIdentifier().apply {
            setButtonsClickable(this)
            setButtonsEnable(this)
        }
    }

    @JvmName("hasPatientIdentifier") fun hasIdentifier() = !identifier.isBlank()
}
