package eu.ixnerex.brasterandroid.ui.dialog

import java.util.Calendar

/**
 * A date picker dialog: its title, the confirm and cancel buttons, the selectable range, the year
 * shown when there is no value, and the value (a date in the display pattern) to start from.
 */
class DatePickerDefinition @JvmOverloads constructor(
    val actionButtonRes: Int,
    val onButtonClicked: (Calendar) -> Unit,
    val cancelRes: Int,
    val titleRes: Int,
    val minDate: Calendar,
    val maxDate: Calendar,
    val defaultYear: Int,
    val value: String?,
    val selection: PickerSelection<Calendar> = PickerSelection()
) : DialogDefinition(
    titleRes, null, null, null, null, null,
    actionButtonRes, { selection.deliverTo(onButtonClicked) }, true,
    null, null, true,
    cancelRes, null, true,
    null, true, false, false, null
)
