package eu.ixnerex.brasterandroid.service

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds to the given number of decimal places, halves away from zero (150 lb -> 68.0389 kg). */
fun Double.roundHalfUp(scale: Int): Double = BigDecimal.valueOf(this).setScale(scale, RoundingMode.HALF_UP).toDouble()
