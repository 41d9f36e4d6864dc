package eu.ixnerex.brasterandroid.ui.dialog

/** A language picker dialog: its title, the confirm and cancel buttons, the languages and the one selected. */
class LanguageDefinition @JvmOverloads constructor(
    val actionButtonRes: Int,
    val onButtonClicked: (String) -> Unit,
    val cancelRes: Int,
    val titleRes: Int,
    val languages: List<String>,
    val value: String?,
    val selection: PickerSelection<String> = PickerSelection()
) : DialogDefinition(
    titleRes, null, null, null, null, null,
    actionButtonRes, { selection.deliverTo(onButtonClicked) }, true,
    null, null, true,
    cancelRes, null, true,
    null, true, false, false, null
)
