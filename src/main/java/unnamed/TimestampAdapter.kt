/*
 * Gson reads and writes a Timestamp as a bare JSON number: value.time goes out and nextLong comes
 * in.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.sql.Timestamp

/**
 * The vendor API writes times as epoch milliseconds; JSON null stays null.
 */
class TimestampAdapter : TypeAdapter<Timestamp>() {
    override fun write(out: JsonWriter, value: Timestamp?) {
        if (value == null) out.nullValue() else out.value(value.time)
    }

    override fun read(reader: JsonReader): Timestamp? {
        // Checked first, since nextLong throws on a null token; nextNull consumes it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return Timestamp(reader.nextLong())
    }
}
