/*
 * Shows one patient question with a single inflated button and controls when that button can be
 * pressed. bind stores the PatientQuestions, sets the question text, adds the button and leaves it
 * unclickable. Another party, such as a presenter holding this view as QuestionButtons, later
 * switches it on. A click disables every button, runs submit, and makes them clickable again only
 * when submit returns false.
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
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions
import eu.ixnerex.brasterandroid.r.view.forEachChild
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.QuestionButton

open class BaseQuestionView(context: Context) : RelativeLayout(context), QuestionButtons {

    /**
     * Resolved on first use, so the layout holding question_text and buttons_container must
     * already be inflated into this view before bind runs.
     */
    private val questionContent by lazy { findViewById<View>(R.id.question_text) as TextView }
    private val buttonsContainer by lazy { findViewById<View>(R.id.buttons_container) as ViewGroup }

    private lateinit var questionButton: Button
    protected lateinit var patientQuestions: PatientQuestions

    protected open fun bind(question: PatientDataQuestion, patientQuestions: PatientQuestions) {
        this.patientQuestions = patientQuestions
        questionContent.setText(question.month)

        createButton(question.button).apply {
            setOnClickListener {
                setButtonsClickable(false)
                // Locks on the button, so submit calls coming through this listener run one at a
                // time.
                synchronized(this, {
                    setButtonsClickable(!submit())
                })
            }
            buttonsContainer.addView(this)
        }

        // The new button starts unclickable, so nothing can be submitted until
        // setButtonsClickable(true) is called from outside.
        setButtonsClickable(false)
    }

    override fun setButtonsClickable(clickable: Boolean) {
        buttonsContainer.forEachChild {
            isClickable = clickable
        }
    }

    override fun setButtonsEnable(enabled: Boolean) {
        buttonsContainer.forEachChild {
            isEnabled = enabled
        }
    }

    /**
     * The model must not be null, because !! throws NullPointerException. The button is inflated
     * with attachToRoot false, so bind adds it to the container itself.
     */
    private fun createButton(model: QuestionButton?) =
            (LayoutInflater.from(context).inflate(R.layout.question_positive_button, buttonsContainer, false) as Button).apply {
                questionButton = this
                setText(model!!.textId)
            }

    /**
     * Returning false means the default click makes the button clickable again at once. Subclasses
     * return true once an answer is accepted, which keeps the buttons locked.
     */
    protected open fun submit() = false
}
