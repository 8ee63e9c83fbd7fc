/*
 * Gson adapter that reads a JSON number as a Double and writes any Number, passing JSON null
 * through in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DoubleTypeAdapter extends TypeAdapter<Object> {

    @Override
    public Object read(JsonReader jsonReader) throws IOException {

            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Gson's nextDouble also parses a string token that holds a number.
            return jsonReader.nextDouble();

    }

    @Override
    public void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A non-Number value fails this cast with a ClassCastException before anything is written.
        Number number = (Number) value;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            NumberChecks.checkFinite(number.doubleValue());
            jsonWriter.value(number);
        }
    }
}
