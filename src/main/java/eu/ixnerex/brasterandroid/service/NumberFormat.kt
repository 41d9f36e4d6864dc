package eu.ixnerex.brasterandroid.service

import java.util.Locale

/** At least two digits, zero-padded: 5 gives "05", 12 gives "12". */
fun formatTwoDigits(value: Int): String = String.format(Locale.US, "%02d", value)
