/*
 * Shows a warning paragraph over a tinted background, with a single OK button whose clicks go to a
 * callback supplied through setOkOnClickListener.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.Warning

class SurveyWarningView(context: Context) : FrameLayout(context), QuestionButtons {

    private val paragraphView by lazy { findViewById<View>(R.id.survey_warning_paragraph) as TextView }
    private val okButton by lazy { findViewById<View>(R.id.survey_warning_ok_button) as View }

    init {
        inflate(context, R.layout.screen_survey_warning, this)
        setBackgroundResource(R.color.transparent_grey)
    }

    override fun setButtonsEnable(enable: Boolean) {
        super.setButtonsEnable(enable)
    }

    override fun setButtonsClickable(isClickable: Boolean) {
        okButton.isClickable = isClickable
    }

    fun setup(warning: Warning) {
        paragraphView.setText(warning.paragraph)
        // setup leaves the OK button unclickable, and it stays that way until
        // setButtonsClickable(true) is called from outside.
        setButtonsClickable(false)
    }

    fun setOkOnClickListener(onClickListener: () -> Unit) {
        okButton.setOnClickListener {
            // Disabling the button first means further taps are ignored while the callback runs.
            setButtonsClickable(false)
            onClickListener.invoke()
        }
    }

}
