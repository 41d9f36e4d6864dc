/*
 * Shows a language picker whose choice the definition's confirm button reads through its
 * PickerSelection. The picker gets its languages and preselected value only when
 * setupLanguagePicker is called. Until then the selection has no reader, and confirming hands
 * nothing on.
 */
package eu.ixnerex.brasterandroid.ui.dialog

import android.content.Context
import android.view.View
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.r.view.fadeIn
import eu.ixnerex.brasterandroid.r.view.fadeOut
import eu.ixnerex.brasterandroid.ui.LanguagePicker
import io.reactivex.android.schedulers.AndroidSchedulers

/** Dialog with a language picker; its confirm button hands on the picked language. */
class LanguagePickerDialog(context: Context, definition: LanguageDefinition) : DialogView(context, definition) {

    /**
     * Looked up when this class's initializers run, after the DialogView constructor has finished.
     */
    private val languagePicker: LanguagePicker = findViewById(R.id.language_picker)

    override fun isDismissOnTouchOutside(): Boolean = true

    override fun setupContent(titleRes: Int?, message: String?) {}

    fun setupLanguagePicker(definition: LanguageDefinition) {
        languagePicker.setLanguages(definition.languages, definition.value)
        // From here on the confirm button delivers whatever the picker shows at click time.
        definition.selection.read = { languagePicker.getSelectedLanguage() }
    }

    override fun animateIn() {
        fadeIn().doOnComplete { setButtonsClickable(true) }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    override fun animateOut() {
        // The dialog leaves its parent once the fade ends, and that completion reaches
        // dialogDismissedSubject.
        fadeOut().doOnComplete { removeFromParent() }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(dialogDismissedSubject)
    }

    override fun inflateLayout() {
        View.inflate(context, R.layout.dialog_ixnerex_language_picker, this)
    }
}
