/*
 * Turns a response body into a value with the Moshi adapter. It skips a leading UTF8_BOM, requires
 * that nothing follows the value, and closes the body on every path, including when parsing
 * throws.
 */
package converter.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static final ByteString UTF8_BOM;
    public final JsonAdapter<T> adapter;

    static {
        ByteString empty = ByteString.EMPTY;
        UTF8_BOM = ByteString.Companion.decodeHex("EFBBBF");
    }

    public JsonResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override // retrofit2.Converter
    public T convert(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        try {
            ByteString bom = UTF8_BOM;
            // rangeEquals only compares without consuming, so a body without the prefix is read
            // from its first byte.
            if (source.rangeEquals(0L, bom)) {
                source.skip(bom.size());
            }
            JsonReader reader = JsonReader.of(source);
            // If the reader is not at END_DOCUMENT after this value, a JsonDataException is thrown
            // instead of returning the result.
            T result = this.adapter.fromJson(reader);
            // 10 is the reader's end-of-document state
            if (reader.peek() == JsonReader.Token.END_DOCUMENT) {
                return result;
            }
            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }
}
