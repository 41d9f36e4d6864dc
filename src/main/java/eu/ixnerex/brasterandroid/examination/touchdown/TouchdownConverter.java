/*
 * Turns a frame list into JSON text for its database column and back again, using one Gson
 * instance shared by all converters.
 */
package eu.ixnerex.brasterandroid.examination.touchdown;

import com.google.gson.Gson;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;

import io.requery.Converter;

// Persists the frame list as a JSON string.
public final class TouchdownConverter implements Converter<TouchdownFrameList, String> {
    private static final Gson converter;

    @Override
    public Class<TouchdownFrameList> getMappedType() {
        return TouchdownFrameList.class;
    }

    @Override
    public Integer getPersistedSize() {
        // No fixed column size is declared.
        return null;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    public TouchdownFrameList convertToMapped(Class<? extends TouchdownFrameList> type, String value) {
        // A null stays null; otherwise Gson builds an object of the requested type from the text.
        return value != null ? converter.fromJson(value, type) : null;
    }

    @Override
    public String convertToPersisted(TouchdownFrameList value) {
        if (value != null) {
            String json = converter.toJson(value);
            if (json != null) {
                return json;
            }
        }

        // Reached for a null list or a null Gson result, so the persisted value is never null.
        return "";
    }

    static {
        converter = new Gson();
    }
}
