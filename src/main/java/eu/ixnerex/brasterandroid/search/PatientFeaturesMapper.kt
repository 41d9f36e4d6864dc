package eu.ixnerex.brasterandroid.search

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature
import java.util.concurrent.CopyOnWriteArrayList

class PatientFeaturesMapper(examinerContext: ExaminerInteractor) {

	private val entries: CopyOnWriteArrayList<PatientFeature> = examinerContext.examinationRecords

	/**
	 * Maps a comma-separated string of patient-feature IDs
	 * to a human-readable list of their names.
	 *
	 * Input format examples: "1", "1,3", "" (blank), " 2 , 4 "
	 */
	fun resolveNames(patientFeatures: String): String {
		val resultNames = mutableListOf<String>()

		// Blank input skips parsing and yields an empty string. A non-numeric ID makes toInt()
		// throw NumberFormatException.
		if (patientFeatures.isNotBlank()) {
			// Split into individual IDs and trim whitespace
			val selectedIds = patientFeatures
				.split(",")
				.map { it.trim().toInt() }

			// Names follow the order of entries, not the input order. An ID repeated in the input
			// still adds its name only once.
			for (entry in entries) {
				// Check if this entry's ID is in our selected list
				if (entry.id in selectedIds) {
					resultNames.add(entry.name)
				}
			}
		}

		// Format as "Name1, Name2"
		return resultNames.toList().toString().replace("[\\[\\]]".toRegex(), "").trim()
	}
}
