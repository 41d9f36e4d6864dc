/*
 * Shows a closed question as a title, an optional paragraph and one button for each answer, and
 * each button passes its answer to buttonListener. setup leaves every button unclickable, so
 * setButtonsClickable(true) must be called before taps reach the listener.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.r.view.forEachChild
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.ClosedQuestion
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.ClosedQuestionAnswer

class SurveyQuestionView(context: Context) : RelativeLayout(context), QuestionButtons {

    private val questionContent by lazy { findViewById<View>(R.id.question_text) as TextView }
    private val paragraphContent by lazy { findViewById<View>(R.id.question_paragraph_view) as TextView }
    private val buttonsContainer by lazy { findViewById<View>(R.id.buttons_container) as ViewGroup }
    var buttonListener: (ClosedQuestionAnswer) -> Unit = {}

    init {
        inflate(context, R.layout.screen_survey_question, this)
    }

    private fun createButton(answer: ClosedQuestionAnswer): Button {
        // Disqualifying answers get the negative layout and all others the positive one.
        // attachToRoot is false, so the button is attached only by the addView call in setup.
        val button: Button = if (answer.isDisqualifying) {
            LayoutInflater.from(context)
                    .inflate(R.layout.question_negative_button, buttonsContainer, false) as Button
        } else {
            LayoutInflater.from(context)
                    .inflate(R.layout.question_positive_button, buttonsContainer, false) as Button
        }
        button.setText(answer.textId)
        button.setOnClickListener { buttonListener(answer) }
        return button
    }

    override fun setButtonsClickable(state: Boolean) {
        // Changes only the direct children of the container.
        buttonsContainer.forEachChild {
            isClickable = state
        }
    }

    fun setup(question: ClosedQuestion) {
        questionContent.setText(question.month)
        // day holds a string resource id; at zero or below, the paragraph keeps the visibility set
        // in the layout.
        if (question.day > 0) {
            paragraphContent.setText(question.day)
            // 0 equals View.VISIBLE.
            paragraphContent.visibility = 0
        }
        question.answers.forEach {
            // Read but not used
            it.isDisqualifying
            // Existing buttons are not removed, so each call to setup adds another set.
            buttonsContainer.addView(createButton(it))
        }
        setButtonsClickable(false)
    }
}
