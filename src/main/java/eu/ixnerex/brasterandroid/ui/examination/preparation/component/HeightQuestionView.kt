/*
 * Shows two height wheels and combines the chosen pair into one height value for the question's
 * listener. bind runs the base class setup first, which stores the unit system, and then
 * configures both wheels from the AppConfig limits for that system. When the next button is
 * tapped, the base class calls getSelectedValue. In metric it treats the second wheel as
 * hundredths of the first; in imperial it converts each wheel from feet or inches to meters and
 * adds them.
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

class HeightQuestionView(context: Context) : QuestionView(context) {

    /**
     * Both pickers are looked up lazily, on first use, which is after init has inflated the layout
     * that contains them.
     */
    private val totalPickerView by lazy { findViewById<View>(R.id.total_number_picker) as NumberPickerView }
    private val decimalPickerView by lazy { findViewById<View>(R.id.decimal_number_picker) as NumberPickerView }

    init {
        RelativeLayout.inflate(context, R.layout.screen_bmi_height_question, this)
    }

    public override fun bind(question: BodyMeasurementQuestion, measurmentSystem: UnitSystem, buttonListener: (Double) -> Unit) {
        // super.bind must run first because it sets measurmentSystem, which setupHeightPickers
        // reads; reading that lateinit property earlier throws.
        super.bind(question, measurmentSystem, buttonListener)
        setupHeightPickers()
    }

    override fun getSelectedValue(): Double {
        // In metric these calls return the raw wheel values; only imperial applies the feet and
        // inch ratios.
        val totalHeight = totalPickerView.value.feetToMeters()
        val decimalHeight = decimalPickerView.value.inchesToMeters()

        return when (measurmentSystem) {
            // Example: metric wheels at 1 and 75 give 1 + 75 / 100 = 1.75, and imperial wheels at
            // 5 and 10 give 1.524 + 0.254 = 1.778.
            UnitSystem.METRIC -> (totalHeight + decimalHeight / 100).roundHalfUp(4).also { Timber.v("Selected height: $it") }
            UnitSystem.IMPERIAL -> (totalHeight + decimalHeight).roundHalfUp(4).also { Timber.v("Selected height: $it") }
        }

    }

    private fun setupHeightPickers() {
        val minTotalHeight = when (measurmentSystem) {
            UnitSystem.METRIC   -> AppConfig.Bmi.Height.Metric.MIN_TOTAL
            UnitSystem.IMPERIAL -> AppConfig.Bmi.Height.Imperial.MIN_TOTAL
        }
        val maxTotalHeight = when (measurmentSystem) {
            UnitSystem.METRIC   -> AppConfig.Bmi.Height.Metric.MAX_TOTAL
            UnitSystem.IMPERIAL -> AppConfig.Bmi.Height.Imperial.MAX_TOTAL
        }
        val defaultTotalHeight = when (measurmentSystem) {
            UnitSystem.METRIC   -> AppConfig.Bmi.Height.Metric.DEFAULT_TOTAL
            UnitSystem.IMPERIAL -> AppConfig.Bmi.Height.Imperial.DEFAULT_TOTAL
        }
        // Holds one entry per whole value from min to max inclusive, and the labels below are
        // built in the same order, one per picker position.
        val totalHeights = IntArray(maxTotalHeight - minTotalHeight + 1) { it + minTotalHeight }

        val displayedTotalHeights =
                totalHeights.map { it.toString() + " " + measurmentSystem.heightTotalUnit }.toTypedArray()
        totalPickerView.displayedValues = displayedTotalHeights
        totalPickerView.minValue = minTotalHeight
        totalPickerView.maxValue = maxTotalHeight
        // The default is set after the range so it falls within the new bounds. With
        // wrapSelectorWheel off, scrolling stops at the ends instead of cycling.
        totalPickerView.value = defaultTotalHeight
        totalPickerView.wrapSelectorWheel = false
        totalPickerView.setNormalTypeface(FontCache.INSTANCE.getLightTypeface(totalPickerView.context.assets))
        totalPickerView.setSelectedTypeface(FontCache.INSTANCE.getSemiBoldTypeface(totalPickerView.context.assets))

        val minDecimalHeight = when (measurmentSystem) {
            UnitSystem.METRIC   -> AppConfig.Bmi.Height.Metric.MIN_DECIMAL
            UnitSystem.IMPERIAL -> AppConfig.Bmi.Height.Imperial.MIN_DECIMAL
        }
        val maxDecimalHeight = when (measurmentSystem) {
            UnitSystem.METRIC   -> AppConfig.Bmi.Height.Metric.MAX_DECIMAL
            UnitSystem.IMPERIAL -> AppConfig.Bmi.Height.Imperial.MAX_DECIMAL
        }
        val defaultDecimalHeight = when (measurmentSystem) {
            UnitSystem.METRIC   -> AppConfig.Bmi.Height.Metric.DEFAULT_DECIMAL
            UnitSystem.IMPERIAL -> AppConfig.Bmi.Height.Imperial.DEFAULT_DECIMAL
        }
        val decimalHeights = IntArray(maxDecimalHeight - minDecimalHeight + 1) { it }
        // Builds one label per selectable decimal position, each being the number followed by the
        // system's decimal unit.
        val displayDecimalHeights =
                decimalHeights.map { it.toString() + " " + measurmentSystem.heightDecimalUnit }.toTypedArray()
        decimalPickerView.displayedValues = displayDecimalHeights
        decimalPickerView.minValue = minDecimalHeight
        decimalPickerView.maxValue = maxDecimalHeight
        decimalPickerView.value = defaultDecimalHeight
        decimalPickerView.wrapSelectorWheel = false
        decimalPickerView.setNormalTypeface(FontCache.INSTANCE.getLightTypeface(decimalPickerView.context.assets))
        decimalPickerView.setSelectedTypeface(FontCache.INSTANCE.getSemiBoldTypeface(decimalPickerView.context.assets))
    }

    private fun Int.feetToMeters(): Double = convertToMetric(this, 0.30480)

    private fun Int.inchesToMeters(): Double = convertToMetric(this, 0.02540)

    /**
     * Metric values pass through unchanged, while imperial ones are multiplied by the ratio (for
     * example 5 × 0.3048 = 1.524). Both results then go through roundHalfUp(4).
     */
    private fun convertToMetric(value: Int, ratio: Double): Double {
        val metricValue = when (measurmentSystem) {
            UnitSystem.METRIC   -> value.toDouble()
            UnitSystem.IMPERIAL -> value * ratio
        }.roundHalfUp(4)
        return metricValue
    }
}
