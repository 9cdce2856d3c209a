package converter.json;

import bytes.Buffer;
import bytes.ByteSequence;

import java.io.IOException;

import json.JsonTypeAdapter;
import json.Utf8JsonWriter;

import net.MediaType;

import netutil.ByteStringRequestBody;
import netutil.MediaTypes;

import rest.Converter;

public final class JsonRequestBodyConverter<T> implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaTypes.parse("application/json; charset=UTF-8");
    public final JsonTypeAdapter<T> adapter;

    public JsonRequestBodyConverter(JsonTypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override // rest.Converter
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        this.adapter.toJson(new Utf8JsonWriter(buffer), (T) value);
        MediaType mediaType = JSON_MEDIA_TYPE;
        ByteSequence content = buffer.readByteString();
        return new ByteStringRequestBody(mediaType, content);
    }
}
