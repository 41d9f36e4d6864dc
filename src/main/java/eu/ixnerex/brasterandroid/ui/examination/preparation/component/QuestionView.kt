/*
 * Base view for a body measurement question. bind fills in the text, stores the unit system and
 * the listener, and arms the next button. A tap disables the button and passes getSelectedValue to
 * the listener; that value is 0.0 unless a subclass overrides it.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.profile.UnitSystem
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasurementQuestion

open class QuestionView(context: Context) : RelativeLayout(context), QuestionButtons {

    private val questionText by lazy { findViewById<View>(R.id.question_text) as TextView }
    private val nextButton by lazy { findViewById<View>(R.id.bmi_next_button) as View }

    protected var buttonListener: (Double) -> Unit = {}
    /**
     * Assigned only in bind, so subclass code that reads it before bind gets an
     * UninitializedPropertyAccessException.
     */
    protected lateinit var measurmentSystem: UnitSystem

    override fun setButtonsClickable(isClickable: Boolean) {
        nextButton.isClickable = isClickable
    }

    override fun setButtonsEnable(enable: Boolean) {
        super.setButtonsEnable(enable)
    }

    protected open fun bind(question: BodyMeasurementQuestion, measurmentSystem: UnitSystem, buttonListener: (Double) -> Unit) {
        questionText.setText(question.month)
        nextButton.setOnClickListener {
            // Clickability is turned off before the listener runs so that repeated taps cannot
            // submit twice; the next bind turns it back on.
            setButtonsClickable(false)
            invokeButtonListener()
        }
        this.buttonListener = buttonListener
        this.measurmentSystem = measurmentSystem
        setButtonsClickable(true)
    }

    private fun invokeButtonListener() = buttonListener.invoke(getSelectedValue())

    protected open fun getSelectedValue() = 0.0
}
