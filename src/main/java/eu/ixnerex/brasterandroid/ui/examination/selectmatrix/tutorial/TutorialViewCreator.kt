/*
 * Builds one tutorial page from a SelectMatrixTutorialDefinition for the pager base class.
 * createView inflates the layout, then fills in the image, video, texts and next button, each
 * looked up by a fixed child id. Every layout used must therefore contain views with those ids,
 * because the non-null Kotlin types reject a missing view. All videos go through one shared
 * VideoLoader, which release() frees.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.tutorial

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.service.getFormattedString
import eu.ixnerex.brasterandroid.r.view.goAway
import eu.ixnerex.brasterandroid.r.view.hide
import eu.ixnerex.brasterandroid.r.view.show
import eu.ixnerex.brasterandroid.ui.viewpager.PageViewCreator
import eu.ixnerex.brasterandroid.ui.viewpager.VideoLoader
import eu.ixnerex.brasterandroid.ui.viewpager.VideoPageController

open class TutorialViewCreator(
    private val activity: Activity
) : PageViewCreator<SelectMatrixTutorialDefinition>(activity) {

    private data class ViewHolder(val headerView: TextView, val contentView: TextView)

    private val layoutInflater by lazy { activity.layoutInflater }
    private val videoPlayer = VideoLoader()
    /**
     * This is null when the activity does not implement VideoPageController, and that null is
     * passed on to the loader.
     */
    private val videoHost = activity as? VideoPageController

    override fun createView(contentDefinition: SelectMatrixTutorialDefinition, parent: ViewGroup): View {
        // The view is not attached here; the pager base class adds the returned view to its
        // parent.
        val root = layoutInflater.inflate(contentDefinition.layoutId, parent, false)
        setGraphic(root, contentDefinition.imageId)
        setVideo(root, contentDefinition.videoId, contentDefinition.looping)
        bindTexts(root, contentDefinition)
        setNextButton(root, contentDefinition.onButtonClickedListener)
        return root
    }

    private fun bindTexts(
        root: View,
        contentDefinition: SelectMatrixTutorialDefinition
    ) {
        val viewHolder = createViewHolder(root)
        setTexts(viewHolder, contentDefinition)
        // With fewer than two ids the content view is hidden. An empty textIdsArray fails earlier,
        // in setTexts, when index 0 is read.
        updateSecondTextVisibility(viewHolder, contentDefinition.textIdsArray.size)
    }

    private fun createViewHolder(root: View): ViewHolder {
        val headerView: TextView = root.findViewById(R.id.select_matrix_tutorial_text1)
        val contentView: TextView = root.findViewById(R.id.select_matrix_tutorial_text2)
        return ViewHolder(headerView, contentView)
    }

    private fun getText(
        contentDefinition: SelectMatrixTutorialDefinition,
        textIndex: Int
    ): String {
        // Only indices 0 and 1 are ever requested, so further ids are ignored.
        val textId = contentDefinition.textIdsArray[textIndex]
        // If there is no argument list at this index, the text falls back to plain getString. For
        // example, with two text ids and textArguments [[a]], the header is formatted while the
        // content is not.
        val stringArguments = contentDefinition.textArguments?.getOrNull(textIndex)
        val text =
            if (stringArguments != null) {
                activity.resources.getFormattedString(
                    textId,
                    *stringArguments.toTypedArray()
                )
            } else {
                activity.getString(textId)
            }
        return text
    }

    private fun setTexts(viewHolder: ViewHolder, contentDefinition: SelectMatrixTutorialDefinition) {
        viewHolder.headerView.text = getText(contentDefinition, 0)
        viewHolder.headerView.show()
        if (contentDefinition.textIdsArray.size > 1) {
            viewHolder.contentView.text = getText(contentDefinition, 1)
            viewHolder.contentView.show()
        }
    }

    private fun updateSecondTextVisibility(viewHolder: ViewHolder, textArrayLength: Int) {
        if (textArrayLength < 2) {
            viewHolder.contentView.goAway()
        }
    }

    private fun setGraphic(root: View, graphicId: Int?) {
        val imageView: ImageView = root.findViewById(R.id.select_matrix_tutorial_graphic)
        val placeholderView: View = root.findViewById(R.id.select_matrix_tutorial_placeholder)
        // The placeholder is removed only when an image is present; otherwise it keeps its layout
        // visibility.
        if (graphicId != null) {
            imageView.show()
            placeholderView.goAway()
            imageView.setImageResource(graphicId)
        } else {
            imageView.hide()
        }
    }

    private fun setVideo(root: View, videoId: Int?, looping: Boolean) {
        val video: VideoView = root.findViewById(R.id.select_matrix_tutorial_video)
        if (videoId != null) {
            video.show()
            // Looping and the optional host are passed straight to the shared loader.
            videoPlayer.load(
                video,
                videoId,
                looping,
                videoHost
            )
        } else {
            video.goAway()
        }
    }

    private fun setNextButton(view: View, onClickListener: (() -> Unit)?) {
        val button: Button = view.findViewById(R.id.select_matrix_tutorial_next_button)
        val listener = onClickListener
        // Without a listener, the button keeps whatever visibility the layout gives it.
        if (listener != null) {
            button.show()
            button.setOnClickListener(NextButtonListener(button, listener))
        }
    }

    fun release() {
        videoPlayer.release()
    }

    private class NextButtonListener(
        private val button: Button,
        private val onButtonClickedListener: () -> Unit
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The button is disabled before the callback so repeated taps trigger it only once;
            // nothing here re-enables it.
            button.isClickable = false
            onButtonClickedListener.invoke()
        }
    }
}
