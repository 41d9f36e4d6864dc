/*
 * Requery converter that stores values of a type chosen by the subclass as their JSON text, using
 * one shared Gson instance.
 */
package eu.ixnerex.brasterandroid.converter;

import com.google.gson.Gson;

import io.requery.Converter;

/**
 * Converter storing values as their JSON text.
 */
public abstract class GsonTypeConverter<T> implements Converter<T, String> {

    private static final Gson GSON = new Gson();

    public abstract Class<T> getType();

    @Override
    public Class<T> getMappedType() {
        return getType();
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    public T convertToMapped(Class<? extends T> type, String value) {
        return value != null ? GSON.fromJson(value, type) : null;
    }

    @Override
    public String convertToPersisted(T value) {
        // A null value is stored as an empty string rather than SQL null; Gson reads an empty
        // string back as null, so null survives the round trip.
        if (value != null) {
            String json = GSON.toJson(value);
            if (json != null) {
                return json;
            }
        }
        return "";
    }

    @Override
    public Integer getPersistedSize() {
        return null;
    }
}
