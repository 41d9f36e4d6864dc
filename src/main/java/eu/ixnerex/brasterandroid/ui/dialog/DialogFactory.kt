/*
 * Picks the dialog view class from the definition's runtime type, checking the specific definition
 * types in order and then falling back on its content fields. The typed overloads let callers that
 * hold a specific definition type get the concrete dialog class back.
 */
package eu.ixnerex.brasterandroid.ui.dialog

import android.app.Activity

/**
 * Builds the dialog view that shows a definition, bound to [activity]; the caller attaches it to a
 * container.
 */
class DialogFactory(private val activity: Activity) {

    /**
     * The first matching is-branch wins. In the FeaturesDefinition branch, the smart cast makes
     * createDialog resolve to the FeaturesDefinition overload, so the call does not recurse.
     */
    fun createDialog(definition: DialogDefinition): DialogView = when (definition) {
        is UnitSelectionDefinition -> UnitListDialog(activity, definition)
        is PickerDefinition -> NumberPickerDialog(activity, definition)
        is ActionDefinition -> createActionDialog(definition)
        is DatePickerDefinition -> createDatePickerDialog(definition)
        is LanguageDefinition -> createLanguagePickerDialog(definition)
        is FeaturesDefinition -> createDialog(definition)
        else -> when {
            // The sub full screen layout is the one that shows a sub title and sub content.
            definition.bodyRes != null || definition.buttonTextRes != null || definition.message != null ->
                SubFullScreenDialog(activity, definition)
            else -> StackedButtonsDialogView(activity, definition)
        }
    }

    /**
     * Kotlin picks this overload at compile time when the argument's static type is
     * DatePickerDefinition; it builds the same dialog as the general createDialog's date branch.
     */
    fun createDialog(definition: DatePickerDefinition): DatePickerDialog = createDatePickerDialog(definition)

    fun createDialog(definition: FeaturesDefinition): FeaturesDialog = FeaturesDialog(activity, definition)

    fun createActionDialog(definition: ActionDefinition): MessageDialog = MessageDialog(activity, definition)

    fun createDatePickerDialog(definition: DatePickerDefinition): DatePickerDialog = DatePickerDialog(activity, definition)

    fun createLanguagePickerDialog(definition: LanguageDefinition): LanguagePickerDialog =
        LanguagePickerDialog(activity, definition)
}
