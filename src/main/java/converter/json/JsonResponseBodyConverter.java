package converter.json;

import bytes.BufferedSource;
import bytes.ByteSequence;

import java.io.IOException;

import json.JsonFormatException;
import json.JsonTypeAdapter;
import json.Utf8JsonReader;

import net.ResponseBody;

import rest.Converter;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * The three-byte UTF-8 byte order mark, skipped when a body starts with it.
     */
    public static final ByteSequence UTF8_BOM;
    public final JsonTypeAdapter<T> adapter;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        UTF8_BOM = ByteSequence.Companion.decodeHex("EFBBBF");
    }

    public JsonResponseBodyConverter(JsonTypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override // rest.Converter
    public T convert(ResponseBody responseBody) throws IOException {
        BufferedSource source = responseBody.source();
        try {
            ByteSequence bom = UTF8_BOM;
            // Skipped before parsing so the reader starts at the first JSON token.
            if (source.rangeEquals(0L, bom)) {
                source.skip(bom.data.length);
            }
            Utf8JsonReader reader = new Utf8JsonReader(source);
            T result = this.adapter.fromJson(reader);
            // 10 is the reader's end-of-document state
            if (reader.peekState() == 10) {
                return result;
            }
            // Content left after the first value is rejected rather than ignored.
            throw new JsonFormatException("JSON document was not fully consumed.");
        } finally {
            // Closed on every path, including parse failures and the check above.
            responseBody.close();
        }
    }
}
