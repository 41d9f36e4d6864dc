/*
 * Shows a single wheel of language display names over a stored list of language values and returns
 * the value under the wheel. setLanguages replaces the list, rebuilds the labels and selects the
 * requested language; getSelectedLanguage maps the wheel position back to the list.
 */
package eu.ixnerex.brasterandroid.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.service.LanguageNames
import eu.ixnerex.brasterandroid.ui.animation.bindView
import eu.ixnerex.brasterandroid.ui.fonts.FontCache

class LanguagePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val languagePickerView by bindView<NumberPickerView>(R.id.language_picker_view)

    private val languages = mutableListOf<String>()

    init {
        inflate(context, R.layout.language_picker_layout, this)
    }

    private fun indexOfLanguage(list: List<String>, language: String?): Int {
        // A null or unlisted language falls back to index 0, the first entry.
        return list.indexOf(language).takeIf { it >= 0 } ?: 0
    }

    fun setLanguages(languageList: List<String>, selectedLanguage: String?) {
        this.languages.clear()
        this.languages.addAll(languageList)

        val languagesDisplayNames = languages.map { LanguageNames.getDisplayName(it) }.toTypedArray()
        languagePickerView.displayedValues = languagesDisplayNames
        languagePickerView.minValue = 0
        // The wheel's values are list indices, so each position maps one-to-one onto languages.
        languagePickerView.maxValue = languages.size - 1

        languagePickerView.value = indexOfLanguage(languages, selectedLanguage)

        languagePickerView.normalTypeface = FontCache.INSTANCE.getLightTypeface(languagePickerView.context.assets)
        languagePickerView.selectedTypeface = FontCache.INSTANCE.getSemiBoldTypeface(languagePickerView.context.assets)
    }

    fun getSelectedLanguage(): String {
        // This needs a prior setLanguages call with a non-empty list, because the wheel position
        // indexes languages directly.
        return languages[languagePickerView.value]
    }
}
