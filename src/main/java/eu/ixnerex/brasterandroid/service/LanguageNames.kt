/*
 * Underscores become hyphens first because forLanguageTag reads only hyphenated tags, so "pt_BR"
 * works. An empty display name falls back to the raw code before capitalising.
 */
package eu.ixnerex.brasterandroid.service

import java.util.Locale

/**
 * Display names of the document languages: a language code ("en", "pl", "pt-BR") is shown by its
 * name in that language itself, capitalized ("English", "Polski").
 */
class LanguageNames {
    companion object {
        fun getDisplayName(languageCode: String): String {
            val locale = Locale.forLanguageTag(languageCode.replace('_', '-'))
            val name = locale.getDisplayName(locale).ifEmpty { languageCode }
            return name.replaceFirstChar { it.titlecase(locale) }
        }
    }
}
