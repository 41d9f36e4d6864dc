/*
 * Shows a scroll wheel of breast sizes while the examination is being prepared and passes the
 * chosen size to a callback. bind seeds the wheel from the patient's answers, or from the
 * configured default. Each change of selection is stored in the injected BreastSizeInput and
 * updates a hint text chosen by cup size. submit asks that input whether a size is held and only
 * then calls buttonListener.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import eu.ixnerex.brasterandroid.IxnerexApplication
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.AppConfig
import eu.ixnerex.brasterandroid.examination.BreastSize
import eu.ixnerex.brasterandroid.examination.CupSize
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions
import eu.ixnerex.brasterandroid.service.animation.AnimatorEndListener
import eu.ixnerex.brasterandroid.ui.animation.bindView
import eu.ixnerex.brasterandroid.ui.animation.fadeIn
import eu.ixnerex.brasterandroid.ui.animation.fadeOut
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.BreastSizeInput
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion
import eu.ixnerex.brasterandroid.ui.fonts.FontCache
import javax.inject.Inject

@SuppressLint("ViewConstructor")
class BreastSizePickerView(context: Context) : BaseQuestionView(context) {

    @Inject
    lateinit var patientDataPresenter: BreastSizeInput

    private var initValue = AppConfig.DEFAULT_BREAST_SIZE
    /**
     * -1 matches no string resource ID, so the first setTouchdownInfo call always sets and shows a
     * hint.
     */
    private var touchdownInfoResId = -1

    private val picker: NumberPickerView by bindView(R.id.number_picker)
    private val touchdownInfo: TextView by bindView(R.id.touchdown_info)

    var buttonListener: (BreastSize) -> Unit = {}

    private val breastSizes by lazy { BreastSize.Companion.all.map { it.value } }

    init {
        // Injection has to come first, because patientDataPresenter is used three lines later.
        IxnerexApplication.appComponent.inject(this)

        // Inflating here is what lets the bindView delegates find picker and touchdownInfo when
        // bind first reads them.
        inflate(context, R.layout.screen_number_picker_question, this)
        patientDataPresenter.setView(this)
    }

    /**
     * Returns false and skips buttonListener when the presenter has no size, so the caller can
     * keep the question open.
     */
    override fun submit(): Boolean {
        val valid = patientDataPresenter.hasBreastSize()
        if (valid) {
            buttonListener(patientDataPresenter.breastSize)
        }

        return valid
    }

    public override fun bind(question: PatientDataQuestion, patientQuestions: PatientQuestions) {
        super.bind(question, patientQuestions)

        // An unspecified answer leaves initValue at the default, so the wheel never opens on a
        // placeholder value.
        if (patientQuestions.breastSize != BreastSize.Companion.unspecified) {
            initValue = patientQuestions.breastSize.value
        }

        updatePicker()
    }

    private fun updatePicker() {
        picker.run {
            displayedValues = breastSizes.map { it.toString() }.toTypedArray()
            // Falls back to 1 when the size list is empty.
            minValue = breastSizes.min() ?: 1
            maxValue = breastSizes.max() ?: 1
            // initValue is a raw size value, used here as the wheel's position between minValue
            // and maxValue.
            value = initValue
            wrapSelectorWheel = false
            normalTypeface = FontCache.INSTANCE.getLightTypeface(context.assets)
            selectedTypeface = FontCache.INSTANCE.getSemiBoldTypeface(context.assets)

            val b = BreastSize(initValue)
            setTouchdownInfo(b)
            // Stores the initial size in the presenter so submit succeeds even if the
            // user never scrolls.
            patientDataPresenter.breastSize = b

            setOnValueChangedListenerRelativeToRaw(object : NumberPickerView.OnValueChangeListenerRelativeToRaw {
                override fun onValueChangeRelativeToRaw(view: NumberPickerView, oldPickedIndex: Int, newPickedIndex: Int, displayedValues: Array<out String>) {
                    // Skips callbacks that land on the same index, which avoids a redundant parse
                    // and presenter write.
                    if (oldPickedIndex != newPickedIndex) {
                        // The selection is read back by index from the displayed labels and
                        // parsed, so a label must round-trip through BreastSize.fromString.
                        val s = displayedValues[newPickedIndex]
                        val b = BreastSize.Companion.fromString(s)
                        setTouchdownInfo(b)
                        patientDataPresenter.breastSize = b
                    }
                }
            })
        }
    }

    private fun setTouchdownInfo(b: BreastSize) {
        val c = CupSize.companion.fromBreastSize(b.value)
        val textResId = when (c) {
            CupSize.MEDIUM -> R.string.patient_data_breast_size_touchdown_info_3
            CupSize.BIG -> R.string.patient_data_breast_size_touchdown_info_5
        }

        // The text is swapped and animated only when the cup category changes, so scrolling within
        // one category leaves the hint as it is.
        if (touchdownInfoResId != textResId) {
            touchdownInfoResId = textResId

            // Fade the old hint out, swap the text, then fade it back in
            val fadeOut = touchdownInfo.fadeOut()
            val fadeIn = touchdownInfo.fadeIn()
            fadeOut.addListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animator: Animator) {
                    // The text changes only after the fade-out ends, so the new hint never shows
                    // at full opacity before it fades in.
                    touchdownInfo.setText(textResId)
                    fadeIn.start()
                }
            })
            
            fadeOut.start()
        }
    }
}
