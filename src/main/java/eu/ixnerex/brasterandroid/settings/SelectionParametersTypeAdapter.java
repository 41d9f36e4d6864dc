package eu.ixnerex.brasterandroid.settings;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import eu.ixnerex.Foil;
import eu.ixnerex.SelectionParameters;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * Gson adapter writing SelectionParameters as a flat object with foil as an int.
 */
public final class SelectionParametersTypeAdapter extends TypeAdapter<SelectionParameters> {

    public SelectionParametersTypeAdapter() {
    }

    @Override
    public void apply(JsonWriter writer, SelectionParameters value) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        // Null value is written as JSON null, which the reader turns back into null.
        if(value == null) {
            writer.t();
            return;
        }

        writer.b();
        JsonWriter foilWriter = writer.b("foil");
        // A null foil fails here before any field of the object is written.
        Intrinsics.checkExpressionValueIsNotNull(value.foil, "value.foil");
        foilWriter.a(((Number)((int)value.foil.getValue())));
        // NaN is written as 0 so the output stays valid JSON; reading back yields 0, not NaN.
        writer.b("meanHue").a(((Number)this.nanToZero(value.meanHue)));
        writer.b("linearAreaFactor").a(((Number)this.nanToZero(value.linearAreaFactor)));
        writer.b("overheatingFactor").a(((Number)this.nanToZero(value.overheatingFactor)));
        writer.b("timestamp").a(this.nanToZero(value.timestamp));
        writer.p();
    }

    private final float nanToZero(float value) {
        return Float.isNaN(value) ? 0f : value;
    }

    private final double nanToZero(double value) {
        return Double.isNaN(value) ? 0 : value;
    }

    @Override
    public SelectionParameters apply(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // A JSON null is consumed and mapped to null instead of an object.
        if(reader.C() == JsonToken.NULL) {
            reader.A();
            return null;
        }

        SelectionParameters parameters = new SelectionParameters();
        reader.b();
        while(true) {
            if(!reader.s()) {
                reader.q();
                return parameters;
            }

            String name = reader.z();
            // Unknown names fall through the switch without consuming their value, so an
            // unexpected key breaks the parse.
            if(name == null) {
                continue;
            }

            switch(name) {
                case "linearAreaFactor": {
                    parameters.linearAreaFactor = ((float)reader.w());
                    continue;
                }
                case "foil": {
                    // Foil is looked up by its int value.
                    parameters.foil = Foil.getByValue(reader.x());
                    continue;
                }
                case "timestamp": {
                    parameters.timestamp = reader.w();
                    continue;
                }
                case "meanHue": {
                    parameters.meanHue = ((float)reader.w());
                    continue;
                }
                case "overheatingFactor": {
                    parameters.overheatingFactor = ((float)reader.w());
                    continue;
                }
            }
        }
    }
}
