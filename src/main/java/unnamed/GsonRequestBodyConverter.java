/*
 * Serializes a request object into a UTF-8 JSON RequestBody, using the Gson instance and type
 * adapter that GsonConverterFactory supplies.
 */
package unnamed;

import retrofit2.Converter;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

/**
 * Convert objects to JSON
 *
 *
 * @param <T>
 */
public class GsonRequestBodyConverter<T> implements Converter {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    /**
     * Retrofit calls this raw Converter with the parameter value, and the unchecked cast assumes
     * that value matches the adapter's type T.
     */
    @Override
    public Object convert(Object value) throws IOException {
        return toRequestBody((T) value);
    }

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        // Using gson.newJsonWriter applies the Gson instance's writer settings to the output.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter's pending bytes into the buffer. Reading the
        // buffer before this could yield truncated JSON.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
