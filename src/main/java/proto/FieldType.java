/*
 * Lists field kinds, each paired with its default value in defaultDefault; ENUM and MESSAGE pair
 * with null.
 */
package proto;

import com.google.protobuf.ByteString;

public enum FieldType {
    INT(0),
    LONG((Long) 0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultDefault;

    FieldType(Object obj) {
        this.defaultDefault = obj;
    }
}
