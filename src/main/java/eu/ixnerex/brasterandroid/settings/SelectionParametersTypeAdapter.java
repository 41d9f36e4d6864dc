/*
 * Gson adapter that writes SelectionParameters as a flat JSON object with foil, meanHue,
 * linearAreaFactor, overheatingFactor and timestamp, and reads such an object back into a new
 * instance. write and read mirror each other: null maps to JSON null, foil travels as an integer,
 * and names are matched exactly.
 */
package eu.ixnerex.brasterandroid.settings;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import eu.ixnerex.Foil;
import eu.ixnerex.SelectionParameters;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class SelectionParametersTypeAdapter extends TypeAdapter<SelectionParameters> {

    public SelectionParametersTypeAdapter() {
    }

    @Override
    public void write(JsonWriter writer, SelectionParameters value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        if(value == null) {
            writer.nullValue();
            return;
        }

        writer.beginObject();
        JsonWriter foilWriter = writer.name("foil");
        // A null foil throws from this check instead of from getValue.
        Intrinsics.checkExpressionValueIsNotNull(value.foil, "value.foil");
        // The foil value is cast to int so it is written as an integer, which read parses back
        // with nextInt and Foil.getByValue.
        foilWriter.value(((Number)((int)value.foil.getValue())));
        writer.name("meanHue").value(((Number)this.nanToZero(value.meanHue)));
        writer.name("linearAreaFactor").value(((Number)this.nanToZero(value.linearAreaFactor)));
        writer.name("overheatingFactor").value(((Number)this.nanToZero(value.overheatingFactor)));
        writer.name("timestamp").value(this.nanToZero(value.timestamp));
        writer.endObject();
    }

    /**
     * JsonWriter refuses NaN in its default strict mode, so NaN is written as zero. For example, a
     * NaN meanHue is serialised as 0.
     */
    private final float nanToZero(float value) {
        return Float.isNaN(value) ? 0f : value;
    }

    private final double nanToZero(double value) {
        return Double.isNaN(value) ? 0 : value;
    }

    @Override
    public SelectionParameters read(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // The JSON null is consumed so the reader stays correctly positioned for the caller.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        SelectionParameters parameters = new SelectionParameters();
        reader.beginObject();
        while(true) {
            if(!reader.hasNext()) {
                // endObject consumes the closing brace. Fields that never appeared keep the values
                // the fresh SelectionParameters started with.
                reader.endObject();
                return parameters;
            }

            String name = reader.nextName();
            if(name == null) {
                continue;
            }

            switch(name) {
                case "linearAreaFactor": {
                    // Floats are read with nextDouble and narrowed, so 0.1 in the JSON becomes the
                    // nearest float.
                    parameters.linearAreaFactor = ((float)reader.nextDouble());
                    continue;
                }
                case "foil": {
                    parameters.foil = Foil.getByValue(reader.nextInt());
                    continue;
                }
                case "timestamp": {
                    // timestamp stays a double, matching the double overload write used.
                    parameters.timestamp = reader.nextDouble();
                    continue;
                }
                case "meanHue": {
                    parameters.meanHue = ((float)reader.nextDouble());
                    continue;
                }
                case "overheatingFactor": {
                    parameters.overheatingFactor = ((float)reader.nextDouble());
                    continue;
                }
            }
        }
    }
}
