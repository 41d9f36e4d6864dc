/*
 * Wraps a PatientSearchApi so that both of its calls report errors as the app's own exceptions.
 * Each call is forwarded to the wrapped service, and its Observable gets four onErrorResumeNext
 * stages. These hand any error, with the shared parser, to handleNetworkError for statuses 401,
 * 400, 415 and 403, in that order. Search errors use the Patients mappers, while patient creation
 * uses PatientErrorMapper401 and the NewPatient mappers.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import eu.ixnerex.brasterandroid.model.expression.Expression;
import io.reactivex.functions.Function;

/**
 * Implements the patient REST calls with error handling.
 *
 * @property service Patient API service
 * @property errorParser handles errors returned from the server
 */
public final class PatientsServiceWrapper implements PatientSearchApi {
    private final PatientSearchApi service;
    private final HttpErrorParser errorParser;

    @Override
    public io.reactivex.Observable<PatientsPage> searchPatients(int pageNo, int pageSize, String sort, Integer unitId, Expression expression) {
        // All five parameters, including a possibly null unitId and the filter expression, are
        // passed through unchanged; paging and sorting are left to the wrapped service.
        io.reactivex.Observable<PatientsPage> response = this.service.searchPatients(pageNo, pageSize, sort, unitId, expression);
        Function<Throwable, io.reactivex.ObservableSource<? extends PatientsPage>> function = new Function<Throwable, io.reactivex.ObservableSource<? extends PatientsPage>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends PatientsPage> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 401, PatientsErrorMapper401.INSTANCE);
            }
        };
        // The stages are chained, so each later handler receives whatever error the previous
        // stage's source emits rather than the original throwable. Reordering the stages changes
        // which handler sees the raw error first.
        response = response.onErrorResumeNext(function);

        response = response.onErrorResumeNext(new Function<Throwable, io.reactivex.ObservableSource<? extends PatientsPage>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends PatientsPage> apply(Throwable error) {
                // A search failure with status 400 is paired with the mapper that builds
                // PatientBadRequestException.
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 400, PatientsErrorMapper400.INSTANCE);
            }
        });

        response = response.onErrorResumeNext(new Function<Throwable, io.reactivex.ObservableSource<? extends PatientsPage>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends PatientsPage> apply(Throwable error) {
                // Status 415 is paired with the mapper that builds
                // PatientUnsupportedActionException.
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 415, PatientsErrorMapper415.INSTANCE);
            }
        });

        response = response.onErrorResumeNext(new Function<Throwable, io.reactivex.ObservableSource<? extends PatientsPage>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends PatientsPage> apply(Throwable error) {
                // The 403 stage comes last and is paired with the mapper that builds
                // PatientNoPermissionException.
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 403, PatientsErrorMapper403.INSTANCE);
            }
        });

        return response;
    }

    @Override
    public io.reactivex.Observable<CreatedPatientData> fetchPatients(NewPatient newPatient) {
        // Sends the NewPatient body through the wrapped service and returns the created patient
        // data. The same four statuses are handled in the same order as in the search call.
        io.reactivex.Observable<CreatedPatientData> response = this.service.fetchPatients(newPatient);
        Function<Throwable, io.reactivex.ObservableSource<? extends CreatedPatientData>> function = new Function<Throwable, io.reactivex.ObservableSource<? extends CreatedPatientData>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends CreatedPatientData> apply(Throwable error) {
                // A 401 here uses PatientErrorMapper401, which, like the search mapper, builds
                // InvalidAccessTokenException.
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 401, PatientErrorMapper401.INSTANCE);
            }
        };
        response = response.onErrorResumeNext(function);

        response = response.onErrorResumeNext(new Function<Throwable, io.reactivex.ObservableSource<? extends CreatedPatientData>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends CreatedPatientData> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 400, NewPatientErrorMapper400.INSTANCE);
            }
        });

        response = response.onErrorResumeNext(new Function<Throwable, io.reactivex.ObservableSource<? extends CreatedPatientData>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends CreatedPatientData> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 415, NewPatientErrorMapper415.INSTANCE);
            }
        });

        response = response.onErrorResumeNext(new Function<Throwable, io.reactivex.ObservableSource<? extends CreatedPatientData>>() {
            @Override
            public final io.reactivex.ObservableSource<? extends CreatedPatientData> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, errorParser, 403, NewPatientErrorMapper403.INSTANCE);
            }
        });

        return response;
    }

    public PatientsServiceWrapper(PatientSearchApi service, HttpErrorParser errorParser) {
        super();
        this.service = service;
        this.errorParser = errorParser;
    }
}
