/*
 * Retrofit endpoints for a paged, Expression-filtered patient search and for a patient-creation
 * call.
 */
package eu.ixnerex.brasterandroid.model;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;
import eu.ixnerex.brasterandroid.model.expression.Expression;

/**
 * API for searching and creating patients.
 */
public interface PatientSearchApi {

	/**
	 * Paged search with the Expression filter in the POST body; Retrofit leaves a null
	 * unitIdContext out of the query string.
	 */
	@POST("examination/api/view/getPatients")
	Observable<PatientsPage> searchPatients(
			@Query("page") int page,
			@Query("size") int size,
			@Query("sort") String sortOrder,
			@Query("unitIdContext") Integer unitIdContext,
			@Body Expression expression);

	/**
	 * Posts a NewPatient and emits the server's CreatedPatientData, which PatientDataMappersKt can
	 * turn into a SelectedPatient.
	 */
	@POST("mobileapi/patients")
	Observable<CreatedPatientData> fetchPatients(@Body NewPatient newPatient);
}
