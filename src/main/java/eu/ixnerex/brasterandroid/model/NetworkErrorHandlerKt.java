/*
 * Shared error mapping for the service wrappers. handleNetworkError checks whether a failure is an
 * HTTP error with the expected status and, if so, parses the error body into HttpError items,
 * joins their texts into one message and builds a replacement Throwable from it. Parsing failures
 * are logged and treated as no errors, so they do not escape the mapping.
 */
package eu.ixnerex.brasterandroid.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import eu.ixnerex.brasterandroid.network.error.HttpError;
import eu.ixnerex.brasterandroid.network.error.HttpErrorParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import retrofit2.HttpException;
import retrofit2.Response;
import timber.log.Timber;

public final class NetworkErrorHandlerKt {

    // An HTTP error with the given code is replaced by the error built from the server's message.
    public static final <T> ObservableSource<? extends T> handleNetworkError(Throwable error, HttpErrorParser parser,
            int errorCode, Function1<? super String, ? extends Throwable> errorCreator) {
        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;
            // Any other status, or a non-HttpException such as a connection failure, is re-emitted
            // unchanged.
            if (httpException.code() == errorCode) {
                error = errorCreator.invoke(extractErrorMessage(httpException, parser));
            }
        }
        Observable<T> result = Observable.error(error);
        return result;
    }

    /**
     * A missing Response passes null to the parser; any Exception from parsing is logged at debug
     * level and yields null instead of failing.
     */
    private static final List<HttpError> parseErrors(HttpException error, HttpErrorParser errorParser) {
        try {
            Response<?> response = error.response();
            return errorParser.parse(response != null ? response.errorBody() : null);
        } catch (Exception e) {
            Timber.d(e, "Failed to parse error.");
            return null;
        }
    }

    private static final String extractErrorMessage(HttpException error, HttpErrorParser errorParser) {
        String message = formatErrorMessages(parseErrors(error, errorParser));
        // Only a null from formatErrorMessages becomes the empty string, which happens when a
        // single error has neither a description nor a message.
        return message == null ? "" : message;
    }

    private static final String formatErrorMessages(List<HttpError> errors) {
        Collection<String> messages = null;
        Integer size;
        if (errors != null) {
            size = errors.size();
        } else {
            size = null;
        }
        String message;
        // An empty list gives ""; exactly one error gives its own text; two or more errors give
        // String.valueOf of the text list, e.g. "[Bad id, Missing date]", and a null list gives
        // "null". Each text prefers getErrorDescription and falls back to getMessage.
        if (size == null || size.intValue() != 0) {
            if (size == null || size.intValue() != 1) {
                if (errors != null) {
                    messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
                    for (HttpError httpError : errors) {
                        String text = httpError.getErrorDescription();
                        if (text == null) {
                            text = httpError.getMessage();
                        }
                        messages.add(text);
                    }
                }
                message = String.valueOf(messages);
            } else {
                List<String> singleMessage = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
                for (HttpError httpError : errors) {
                    String text = httpError.getErrorDescription();
                    if (text == null) {
                        text = httpError.getMessage();
                    }
                    singleMessage.add(text);
                }
                message = CollectionsKt.first(singleMessage);
            }
        } else {
            message = "";
        }
        return message;
    }
}
