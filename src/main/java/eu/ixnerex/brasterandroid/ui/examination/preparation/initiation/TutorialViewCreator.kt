/*
 * Builds one tutorial page from a TutorialDefinition. createView inflates the definition's layout,
 * sets the image, fills up to five fixed text slots and hides the unused ones, then sets up the
 * optional next button. Each helper looks up views by id in the newly inflated page, so the layout
 * must contain every id they use.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.initiation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.ui.viewpager.PageViewCreator

open class TutorialViewCreator(
        context: Context
) : PageViewCreator<TutorialDefinition>(context) {

    /**
     * Created on the first createView call and reused for every later page.
     */
    private val inflater by lazy { LayoutInflater.from(context) }

    override fun createView(contentDefinition: TutorialDefinition, parent: ViewGroup): View {
        // Not attached to parent here; the caller adds the returned view.
        return inflater.inflate(contentDefinition.layoutId, parent, false).apply {
            setImage(this, R.id.acclimatization_tutorial_graphic, contentDefinition.imageId)
            bindText(this, contentDefinition)
            setNextButton(this, contentDefinition.onButtonClickedListener, contentDefinition.buttonTextId)
        }
    }

    private fun bindText(view: View, definition: TutorialDefinition) {
        view.findTextViews().run {
            fillTexts(this, definition)
            // With three text ids, slots four and five are set to GONE.
            hideUnusedTexts(this, definition.textIds.size)
        }
    }

    private fun View.findTextViews() =
            arrayOf(
                    findViewById<View>(R.id.acclimatization_tutorial_text1) as TextView,
                    findViewById<View>(R.id.acclimatization_tutorial_text2) as TextView,
                    findViewById<View>(R.id.acclimatization_tutorial_text3) as TextView,
                    findViewById<View>(R.id.acclimatization_tutorial_text4) as TextView,
                    findViewById<View>(R.id.acclimatization_tutorial_text5) as TextView
            )

    private fun fillTexts(views: Array<TextView>, definition: TutorialDefinition) {
        // More than five text ids throws ArrayIndexOutOfBoundsException at views[index].
        definition.textIds.forEachIndexed { index, textId ->
            views[index].setText(textId)
            // Made visible whatever state the layout gave the slot.
            views[index].visibility = View.VISIBLE
            views[index].gravity = definition.textGravity
        }
    }

    private fun hideUnusedTexts(views: Array<TextView>, usedCount: Int) {
        (usedCount until views.size).forEach {
            views[it].visibility = View.GONE
        }
    }

    private fun setImage(view: View, imageViewId: Int, imageResId: Int) {
        (view.findViewById<View>(imageViewId) as ImageView).setImageResource(imageResId)
    }

    private fun setNextButton(view: View, onButtonClicked: (() -> Unit)?, buttonTextId: Int?) {
        val button = view.findViewById<View>(R.id.acclimatization_tutorial_next_button) as Button
        val buttonContainer = view.findViewById<View>(R.id.button_container) as View

        // A null id keeps the button text from the layout.
        buttonTextId?.let {
            button.setText(it)
        }

        // Without a listener, the container keeps its visibility from the layout and the button
        // gets no click handler.
        if (onButtonClicked != null) {
            buttonContainer.visibility = View.VISIBLE
            button.setOnClickListener {
                // Clickability is turned off before the callback and never restored here, so the
                // callback runs at most once per page view.
                button.isClickable = false
                onButtonClicked()
            }
        }
    }
}
