package eu.ixnerex.brasterandroid.ui.dialog

import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature

/** The patient features dialog: its title, its button, and the features selected when it opens. */
class FeaturesDefinition @JvmOverloads constructor(
    val titleRes: Int,
    val actionButtonRes: Int,
    val onButtonClicked: (List<PatientFeature>) -> Unit,
    val currentlySelectedFeatures: List<PatientFeature>?,
    val selection: PickerSelection<List<PatientFeature>> = PickerSelection()
) : DialogDefinition(
    titleRes, null, null, null, null, null,
    actionButtonRes, { selection.deliverTo(onButtonClicked) }, true,
    null, null, true,
    null, null, true,
    null, true, false, false, null
)
