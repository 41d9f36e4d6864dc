/*
 * Shows one survey question with a single button built from the question's button model; tapping
 * that button runs buttonListener. The layout is inflated in init and the views are found lazily.
 * setup fills in the text, adds the button and leaves it non-clickable until
 * setButtonsClickable(true) is called.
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
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.EntryQuestion
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.QuestionButton

class EntryQuestionView(context: Context) : RelativeLayout(context), QuestionButtons {

    private val questionContent by lazy { findViewById<View>(R.id.question_text) as TextView }
    private val buttonsContainer by lazy { findViewById<View>(R.id.buttons_container) as ViewGroup }

    init {
        // Inflating here is what lets the lazy lookups above find their views.
        RelativeLayout.inflate(context, R.layout.screen_survey_question, this)
    }

    private fun createButton(model: QuestionButton?) =
            (LayoutInflater.from(context).inflate(R.layout.question_positive_button, buttonsContainer, false) as Button).apply {
                // A null button model throws here, so setup needs a question that has a button.
                setText(model!!.textId)
                // Reads buttonListener at click time, so a listener assigned after setup still
                // applies.
                setOnClickListener { buttonListener.invoke() }
            }

    /**
     * A no-op by default, so tapping before a listener is set does nothing.
     */
    var buttonListener: () -> Unit = { }

    override fun setButtonsClickable(clickable: Boolean) {
        // Applies to every child of the container, including any button added by an earlier setup.
        buttonsContainer.forEachChild {
            isClickable = clickable
        }
    }

    fun setup(question: EntryQuestion) {
        questionContent.setText(question.month)

        // Each call appends one more button; buttons from earlier calls stay in the container.
        createButton(question.button).apply {
            buttonsContainer.addView(this)
        }

        // Buttons start non-clickable until setButtonsClickable(true) is called.
        setButtonsClickable(false)
    }
}
