/*
 * Wraps an ExaminationApi so that each call is forwarded with its arguments unchanged, and HTTP
 * failures on the resulting Observable are rewritten into typed exceptions. Each method chains
 * onErrorResumeNext stages. Each stage passes the error, the shared HttpErrorParser, one status
 * code and a message-to-exception mapper to NetworkErrorHandlerKt.handleNetworkError. In every
 * method the 401 mapper builds InvalidAccessTokenException. The 400 mappers sort the response text
 * through the private exceptionFor methods, which fall back to ExaminationBadRequestException.
 */
package eu.ixnerex.brasterandroid.model;

import eu.ixnerex.brasterandroid.model.expression.Expression;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import eu.ixnerex.core.ErrorCodeException;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.RequestBody;

public final class ExaminationServiceWrapper implements ExaminationApi {
    /**
     * Does the actual request; every method delegates to it with the same arguments.
     */
    private final ExaminationApi service;
    /**
     * Shared by every error stage and only handed on to handleNetworkError.
     */
    private final HttpErrorParser errorParser;

    public ExaminationServiceWrapper(
        ExaminationApi service,
        HttpErrorParser errorParser
    ) {
        this.service = service;
        this.errorParser = errorParser;
    }

    @Override
    public Observable<AddedExaminationResponse> createExamination(String deviceId, Integer patientId, Integer unitId, boolean testExamination) {
        // Stages run in order. The 401 stage gets the original error. The 400 stage sees an error
        // only if the source returned by the 401 stage fails, so swapping them changes which
        // mapping gets the first chance.
        Observable<AddedExaminationResponse> result = service.createExamination(deviceId, patientId, unitId, testExamination)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AddedExaminationResponse>>() {
                    @Override
                    public final ObservableSource<? extends AddedExaminationResponse> apply(Throwable error) {
                        return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 401, CreateExaminationUnauthorizedMapper.INSTANCE);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AddedExaminationResponse>>() {
            @Override
            public final ObservableSource<? extends AddedExaminationResponse> apply(Throwable error) {
                // A local class lets invoke reach the private exceptionForCreateMessage through
                // the enclosing instance. A new mapper is built for each error that reaches this
                // stage.
                final class CreateExaminationBadRequestMapper extends Lambda<ErrorCodeException> implements Function1<String, ErrorCodeException> {
                    @Override
                    public final ErrorCodeException invoke(String it) {
                        return ExaminationServiceWrapper.this.exceptionForCreateMessage(it);
                    }


                    CreateExaminationBadRequestMapper() {
                        super(1);
                    }
                }

                return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 400, new CreateExaminationBadRequestMapper());
            }
        });

        return result;
    }

    @Override
    public Observable<AddedAttachmentResponse> uploadAttachment(int id, RequestBody examination) {
        // Four stages in the order 401, 403, 409 and 400. The 403 mapper yields
        // ExaminationBelongsToDifferentUserException and the 409 mapper yields
        // ExaminationAlreadyUploadedException. Each stage only receives an error that the stage
        // before it emits.
        Observable<AddedAttachmentResponse> result = service.uploadAttachment(id, examination)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AddedAttachmentResponse>>() {
                    @Override
                    public final ObservableSource<? extends AddedAttachmentResponse> apply(Throwable error) {
                        return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 401, UploadAttachmentUnauthorizedMapper.INSTANCE);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AddedAttachmentResponse>>() {
                    @Override
                    public final ObservableSource<? extends AddedAttachmentResponse> apply(Throwable error) {
                        return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 403, UploadAttachmentForbiddenMapper.INSTANCE);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AddedAttachmentResponse>>() {
                    @Override
                    public final ObservableSource<? extends AddedAttachmentResponse> apply(Throwable error) {
                        return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 409, UploadAttachmentConflictMapper.INSTANCE);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AddedAttachmentResponse>>() {
            @Override
            public final ObservableSource<? extends AddedAttachmentResponse> apply(Throwable error) {
                // Uses exceptionForUploadMessage, which recognises only the not-enough message,
                // not the patient and unit access texts handled on create.
                final class UploadAttachmentBadRequestMapper extends Lambda<ErrorCodeException> implements Function1<String, ErrorCodeException> {

                    @Override
                    public final ErrorCodeException invoke(String it) {
                        return ExaminationServiceWrapper.this.exceptionForUploadMessage(it);
                    }


                    UploadAttachmentBadRequestMapper() {
                        super(1);
                    }
                }

                return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 400, new UploadAttachmentBadRequestMapper());
            }
        });

        return result;
    }

    @Override
    public Observable<ExaminationPage> getMyExaminations(int page, int pageSize, String sort, Expression expression) {
        // Follows the same two-stage 401-then-400 pattern as createExamination, with 400 texts
        // resolved by exceptionForExaminationListMessage.
        Observable<ExaminationPage> result = service.getMyExaminations(page, pageSize, sort, expression)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ExaminationPage>>() {
            @Override
            public final ObservableSource<? extends ExaminationPage> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 401, GetExaminationsUnauthorizedMapper.INSTANCE);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ExaminationPage>>() {
            @Override
            public final ObservableSource<? extends ExaminationPage> apply(Throwable error) {
                final class ExaminationsBadRequestMapper extends Lambda<ErrorCodeException> implements Function1<String, ErrorCodeException> {

                    @Override
                    public final ErrorCodeException invoke(String it) {
                        return ExaminationServiceWrapper.this.exceptionForExaminationListMessage(it);
                    }


                    ExaminationsBadRequestMapper() {
                        super(1);
                    }
                }

                return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 400, new ExaminationsBadRequestMapper());
            }
        });

        return result;
    }

    @Override
    public Observable<ExaminationPage> getExaminationsForPatient(int id, int page, int pageSize, String sort, Expression expression) {
        // Error handling is the same as in getMyExaminations except for the 401 mapper instance;
        // the patient id is only passed through.
        Observable<ExaminationPage> result = service.getExaminationsForPatient(id, page, pageSize, sort, expression)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ExaminationPage>>() {
            @Override
            public final ObservableSource<? extends ExaminationPage> apply(Throwable error) {
                return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 401, GetPatientExaminationsUnauthorizedMapper.INSTANCE);
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ExaminationPage>>() {
            @Override
            public final ObservableSource<? extends ExaminationPage> apply(Throwable error) {
                final class PatientExaminationsBadRequestMapper extends Lambda<ErrorCodeException> implements Function1<String, ErrorCodeException> {

                    @Override
                    public final ErrorCodeException invoke(String it) {
                        return ExaminationServiceWrapper.this.exceptionForExaminationListMessage(it);
                    }


                    PatientExaminationsBadRequestMapper() {
                        super(1);
                    }
                }

                return NetworkErrorHandlerKt.handleNetworkError(error, ExaminationServiceWrapper.this.errorParser, 400, new PatientExaminationsBadRequestMapper());
            }
        });

        return result;
    }

    /**
     * Picks the exception by exact message text. The switch on hashCode narrows the branch and
     * equals confirms it, so an unknown text that shares a hash still falls through. For example,
     * "You have no access to this unit." gives UnitNoAccessException, while any other text gives
     * ExaminationBadRequestException. The message must not be null, because hashCode is called on
     * it directly.
     */
    private ErrorCodeException exceptionForCreateMessage(String message) {
        switch (message.hashCode()) {
            case -955994214:
                if (message.equals("You have no access to this patient.")) {
                    return new PatientNoAccessException(message);
                }
                break;
            case 1520621305:
                if (message.equals("You have no access to this unit.")) {
                    return new UnitNoAccessException(message);
                }
                break;
            // This last case has no break, but it ends the switch either way, so a failed equals
            // reaches the fallback below.
            case 1955647139:
                if (message.equals("You don't have enough of this examination type.")) {
                    return new NotEnoughFundsException(message);
                }
        }

        return new ExaminationBadRequestException(message);
    }

    /**
     * Shared by both examination list methods. "No such examination." gives
     * ExaminationNotFoundException, the other-user text gives
     * ExaminationBelongsToDifferentUserException, and any other text gives
     * ExaminationBadRequestException.
     */
    final private ErrorCodeException exceptionForExaminationListMessage(String message) {
        switch (message.hashCode()) {
            case -2141318377:
                if (message.equals("No such examination.")) {
                    return new ExaminationNotFoundException(message);
                }
                break;
            case -1292820866:
                if (message.equals("This examination belongs to another user.")) {
                    return new ExaminationBelongsToDifferentUserException(message);
                }
        }

        return new ExaminationBadRequestException(message);
    }

    /**
     * The hash comparison short-circuits before equals. Only the not-enough text gives
     * NotEnoughFundsException; every other message becomes ExaminationBadRequestException.
     */
    final private ErrorCodeException exceptionForUploadMessage(String message) {
        return message.hashCode() == 1955647139 && message.equals("You don't have enough of this examination type.")
                ? new NotEnoughFundsException(message) : new ExaminationBadRequestException(message);
    }
}
