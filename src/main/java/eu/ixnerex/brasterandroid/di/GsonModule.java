/*
 * Builds a new Gson on each call that writes null fields and uses SelectionParametersTypeAdapter
 * for SelectionParameters.
 */
package eu.ixnerex.brasterandroid.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.settings.SelectionParametersTypeAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GsonModule {
    public final Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Without this, null fields would be left out of the output instead of written as JSON
        // null.
        gsonBuilder.serializeNulls();
        // registerTypeAdapter matches this exact class, so subclasses of SelectionParameters do
        // not use this adapter.
        gsonBuilder.registerTypeAdapter(SelectionParameters.class, new SelectionParametersTypeAdapter());
        Gson gson = gsonBuilder.create();
        Intrinsics.checkExpressionValueIsNotNull(gson, "gsonBuilder.create()");
        return gson;
    }
}
