/*
 * Shows a single weight wheel and reports the chosen weight in kilograms. bind lets the base class
 * store the unit system first, then builds the wheel from that system's AppConfig limits. When the
 * base class handles a next-button tap, it calls getSelectedValue, which converts the wheel value.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component

import timber.log.Timber

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.AppConfig
import eu.ixnerex.brasterandroid.profile.UnitSystem
import eu.ixnerex.brasterandroid.service.roundHalfUp
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasurementQuestion
import eu.ixnerex.brasterandroid.ui.fonts.FontCache

class WeightQuestionView(context: Context) : QuestionView(context) {

    private val pickerView by lazy { findViewById<View>(R.id.number_picker) as NumberPickerView }

    init {
        RelativeLayout.inflate(context, R.layout.screen_bmi_weight_question, this)
    }

    public override fun bind(question: BodyMeasurementQuestion, measurmentSystem: UnitSystem, buttonListener: (Double) -> Unit) {
        // The order matters because setupWeightPicker reads measurmentSystem, which super.bind
        // assigns.
        super.bind(question, measurmentSystem, buttonListener)
        setupWeightPicker()
    }

    override fun getSelectedValue(): Double {
        val selectedWeight = pickerView.value.toKilograms()
        Timber.v("Selected weight: $selectedWeight")
        return selectedWeight
    }

    private fun setupWeightPicker() {
        val minWeight = when (measurmentSystem) {
            UnitSystem.METRIC   -> AppConfig.Bmi.Weight.Metric.MIN
            UnitSystem.IMPERIAL -> AppConfig.Bmi.Weight.Imperial.MIN
        }
        val maxWeight = when (measurmentSystem) {
            UnitSystem.METRIC   -> AppConfig.Bmi.Weight.Metric.MAX
            UnitSystem.IMPERIAL -> AppConfig.Bmi.Weight.Imperial.MAX
        }
        val defaultWeight = when (measurmentSystem) {
            UnitSystem.METRIC   -> AppConfig.Bmi.Weight.Metric.DEFAULT
            UnitSystem.IMPERIAL -> AppConfig.Bmi.Weight.Imperial.DEFAULT
        }
        // Values run from minWeight to maxWeight inclusive. Each label is the value plus the
        // system's weight unit, so labels and picker positions line up.
        val weights = IntArray(maxWeight - minWeight + 1) { it + minWeight }
        val displayedWeights =
                weights.map { it.toString() + " " + measurmentSystem.weightUnit }.toTypedArray()
        pickerView.displayedValues = displayedWeights
        pickerView.minValue = minWeight
        pickerView.maxValue = maxWeight
        // Set after minValue and maxValue so the default lies within the configured range. With
        // wrapping off, the wheel stops at both ends.
        pickerView.value = defaultWeight
        pickerView.wrapSelectorWheel = false
        pickerView.setNormalTypeface(FontCache.INSTANCE.getLightTypeface(pickerView.context.assets))
        pickerView.setSelectedTypeface(FontCache.INSTANCE.getSemiBoldTypeface(pickerView.context.assets))
    }

    /**
     * Metric values are already kilograms, while imperial pounds are multiplied by 0.45359237; for
     * example, 150 gives 68.0388555 before roundHalfUp(4).
     */
    private fun Int.toKilograms(): Double = when (measurmentSystem) {
        UnitSystem.METRIC   -> this.toDouble()
        UnitSystem.IMPERIAL -> this * 0.45359237
    }.roundHalfUp(4)



}
