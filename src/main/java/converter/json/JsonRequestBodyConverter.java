/*
 * Serializes one value to JSON through the Moshi adapter into an in-memory buffer. The bytes are
 * then returned as a RequestBody with the application/json UTF-8 media type.
 */
package converter.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final JsonAdapter<T> adapter;

    public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override // retrofit2.Converter
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        this.adapter.toJson(JsonWriter.of(buffer), (T) value);
        MediaType mediaType = JSON_MEDIA_TYPE;
        // Reading the buffer into a ByteString drains it, so the body holds exactly the bytes
        // written for this value.
        ByteString content = buffer.readByteString();
        return RequestBody.create(mediaType, content);
    }
}
