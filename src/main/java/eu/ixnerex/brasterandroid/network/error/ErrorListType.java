/*
 * Gson type token that keeps the list's HttpError element type at runtime.
 */
package eu.ixnerex.brasterandroid.network.error;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ErrorListType extends TypeToken<List<? extends HttpError>> {

    ErrorListType() {
    }

}
