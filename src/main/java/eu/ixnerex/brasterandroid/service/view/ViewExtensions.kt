/*
 * Forwarders with plain names over the r.view helpers, each passing its receiver and arguments on
 * unchanged. Despite its name, dialogFragmentManager returns a ViewGroup: the same
 * topLevelContainer that DialogActivity attaches its error dialogs to.
 */
package eu.ixnerex.brasterandroid.service.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.app.Activity
import android.view.ViewGroup
import eu.ixnerex.brasterandroid.r.view.EditTextExtensionsKt
import eu.ixnerex.brasterandroid.r.view.TextViewExtensionsKt
import eu.ixnerex.brasterandroid.r.view.goAway
import eu.ixnerex.brasterandroid.r.view.show
import eu.ixnerex.brasterandroid.r.view.topLevelContainer
import eu.ixnerex.brasterandroid.ui.fonts.FontType

// Kotlin forms of the view helpers that stand in r.view.

fun TextView.highlightPhrase(phrase: String, fontType: FontType, colorRes: Int) =
    TextViewExtensionsKt.highlightPhrase(this, phrase, fontType, colorRes)

fun EditText.changeInputType(inputType: Int) = EditTextExtensionsKt.setInputTypeKeepSelection(this, inputType)

/** The container the screen's dialogs are attached to. */
fun Activity.dialogFragmentManager(): ViewGroup = topLevelContainer()

/**
 * goAway and show come from r.view, and ViewAnimatorListener calls that same show directly.
 */
fun View.makeGone() = goAway()

fun View.makeVisible() = show()
