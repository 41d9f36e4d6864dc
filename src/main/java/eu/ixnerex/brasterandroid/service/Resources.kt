/*
 * Integer resources widened to Long or Float, formatted strings, and isRTL from the
 * configuration's layout direction, which Java calls as isRTL(resources).
 */
package eu.ixnerex.brasterandroid.service

import android.content.res.Resources
import android.view.View

fun Resources.getFormattedString(id: Int, vararg args: Any?): String = getString(id, *args)

fun Resources.getAsLong(id: Int): Long = getInteger(id).toLong()

fun Resources.getAsFloat(id: Int): Float = getInteger(id).toFloat()

val Resources.isRTL: Boolean
    @JvmName("isRTL") get() = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
