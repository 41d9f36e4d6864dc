/*
 * Gives activities the content root, the ViewGroup holding the inflated layout, both as a function
 * and as a property.
 */
@file:JvmName("ActivityUtils")

package eu.ixnerex.brasterandroid.r.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup

fun Activity.topLevelContainer(): ViewGroup =
    findViewById<View>(android.R.id.content) as ViewGroup

val Activity.topLevelContainer: ViewGroup
    get() = topLevelContainer()
