/*
 * Forwards show, hide and goAway to the r/view extensions of the same names, one call each, so
 * callers reach them as methods on an object.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.content

import android.view.View
import eu.ixnerex.brasterandroid.r.view.goAway
import eu.ixnerex.brasterandroid.r.view.hide
import eu.ixnerex.brasterandroid.r.view.show

/** The r/view helpers (file class ViewUtils for Java) under the object form TutorialViewCreator calls. */
internal object ViewUtils {
  fun show(view: View) = view.show()
  fun hide(view: View) = view.hide()
  fun goAway(view: View) = view.goAway()
}
