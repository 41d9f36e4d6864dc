/*
 * Builds tutorial pager pages from a TutorialDefinition. Each page's layout is inflated, and then
 * its image, video, texts and next button are shown or removed depending on which optional ids and
 * listener the definition carries. One VideoLoader is shared by every page this creator builds,
 * and stopVideo releases it. pagerHost is null when the activity does not implement
 * VideoPageController, and it is passed to the loader as-is.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.ui.viewpager.PageViewCreator
import eu.ixnerex.brasterandroid.ui.viewpager.VideoLoader
import eu.ixnerex.brasterandroid.ui.viewpager.VideoPageController

open class TutorialViewCreator(private val activity: Activity) : PageViewCreator<TutorialDefinition>(activity) {
  private val inflater: LayoutInflater by lazy { this.activity.layoutInflater }
  private val videoPlayer = VideoLoader()
  private val pagerHost = activity as? VideoPageController

  /**
   * Each bind step looks up fixed view ids with unchecked casts, so a layout missing any of those
   * ids, or using a different view type, throws.
   */
  override fun createView(contentDefinition: TutorialDefinition, parent: ViewGroup): View {
    val view: View = this.inflater.inflate(contentDefinition.layoutId, parent, false)
    this.bindGraphic(view, contentDefinition.imageId)
    this.bindVideo(view, contentDefinition.videoId, contentDefinition.isLooping)
    this.bindContent(view, contentDefinition)
    this.bindNextButton(view, contentDefinition.onButtonClickedListener)
    return view
  }

  private fun bindContent(page: View, definition: TutorialDefinition) {
    val holder = this.findViewHolder(page)
    this.bindTexts(holder, definition)
    this.bindHeaderVisibility(holder, definition.textIds)
  }

  private fun findViewHolder(page: View): TutorialViewCreator.ViewHolder {
    val headerView = page.findViewById<View>(R.id.select_matrix_tutorial_text1) as TextView
    val contentView = page.findViewById<View>(R.id.select_matrix_tutorial_text2) as TextView
    return TutorialViewCreator.ViewHolder(headerView, contentView)
  }

  /**
   * The header text is always set and shown. The content text is set only when contentId is
   * non-null; otherwise bindHeaderVisibility removes the content view.
   */
  private fun bindTexts(holder: TutorialViewCreator.ViewHolder, definition: TutorialDefinition) {
    holder.headerView.setText(definition.textIds.headerId)
    ViewUtils.show(holder.headerView)
    val contentTextId = definition.textIds.contentId
    if (contentTextId != null) {
      holder.contentView.setText(contentTextId)
      ViewUtils.show(holder.contentView)
    }
  }

  /**
   * Despite the name, only the content view is affected. For example, textIds with contentId =
   * null shows the header and sets the content view to gone.
   */
  private fun bindHeaderVisibility(holder: TutorialViewCreator.ViewHolder, textIds: TextIdsHolder) {
    if (textIds.contentId == null) {
      ViewUtils.goAway(holder.contentView)
    }
  }

  /**
   * With an image id, the graphic is shown and the video placeholder is removed from layout.
   * Without one, the graphic is hidden through hide instead of goAway, and the placeholder keeps
   * its layout state.
   */
  private fun bindGraphic(page: View, imageId: Int?) {
    val placeholderGraphic = page.findViewById<View>(R.id.select_matrix_tutorial_graphic) as ImageView
    val placeholderVideo = page.findViewById<View>(R.id.select_matrix_tutorial_placeholder) as View
    if (imageId != null) {
      ViewUtils.show(placeholderGraphic)
      ViewUtils.goAway(placeholderVideo)
      placeholderGraphic.setImageResource(imageId)
    } else {
      ViewUtils.hide(placeholderGraphic)
    }
  }

  /**
   * With a video id, the VideoView is shown and the shared loader loads the video into it, with
   * the looping flag and the optional pager host. Without one, the VideoView is removed from
   * layout.
   */
  private fun bindVideo(page: View, videoId: Int?, looping: Boolean) {
    val videoPlaceHolderView = page.findViewById<View>(R.id.select_matrix_tutorial_video) as VideoView
    if (videoId != null) {
      ViewUtils.show(videoPlaceHolderView)
      this.videoPlayer.load(videoPlaceHolderView, videoId, looping, this.pagerHost)
    } else {
      ViewUtils.goAway(videoPlaceHolderView)
    }
  }

  /**
   * When the listener is null, the button keeps whatever visibility the layout gives it and gets
   * no click handler.
   */
  private fun bindNextButton(page: View, onButtonClickedListener: (() -> Unit)?) {
    val viewById = page.findViewById<View>(R.id.select_matrix_tutorial_next_button)
    val nextMatrixActionButton = viewById as Button
    if (onButtonClickedListener != null) {
      ViewUtils.show(nextMatrixActionButton)
      nextMatrixActionButton.setOnClickListener(NextButtonClickListener(nextMatrixActionButton, onButtonClickedListener))
    }
  }

  fun stopVideo() {
    this.videoPlayer.release()
  }

  /**
   * Clickability is turned off before the listener runs, so rapid repeated taps invoke it only
   * once. Nothing here turns it back on.
   */
  private class NextButtonClickListener(
    private val button: Button,
    private val listener: () -> Unit
  ) : View.OnClickListener {
    override fun onClick(view: View) {
      this.button.setClickable(false)
      this.listener()
    }
  }

  private data class ViewHolder(val headerView: TextView, val contentView: TextView)
}
