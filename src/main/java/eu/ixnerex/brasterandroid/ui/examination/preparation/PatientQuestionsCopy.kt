package eu.ixnerex.brasterandroid.ui.examination.preparation

import eu.ixnerex.brasterandroid.examination.BreastSize
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions

/**
 * Lets Kotlin callers copy the Java PatientQuestions with named arguments; every value not named
 * is kept.
 */
fun PatientQuestions.copy(
    breastSize: BreastSize = this.breastSize,
    dateOfBirth: String? = this.dateOfBirth,
    patientIdentifier: String? = this.patientIdentifier,
    documentLanguage: String? = this.documentLanguage
): PatientQuestions = copy(breastSize, dateOfBirth, patientIdentifier, documentLanguage)
