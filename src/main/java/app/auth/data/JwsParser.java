/*
 * Splits a compact JWS on dots, decodes the second segment as base64url UTF-8 text and copies the
 * resulting JSON object's top-level keys into a HashMap.
 */
package app.auth.data;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Reads the claims of a JWS (header.payload.signature): the base64url payload as a JSON object. */
public final class JwsParser {
    private JwsParser() {
    }

    /** The payload's top-level claims; an empty map when the JWS cannot be read. */
    public static Map<String, Object> parseClaims(String jws) {
        Map<String, Object> claims = new HashMap<>();
        // The -1 limit keeps empty segments, so "a.b" and "a.b." both yield a second part while a
        // string with no dot yields an empty map; jws must not be null.
        String[] parts = jws.split("\\.", -1);
        if (parts.length < 2) {
            return claims;
        }
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(payload);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values keep org.json's types, so nested objects and arrays stay JSONObject and
                // JSONArray.
                claims.put(key, json.get(key));
            }
        } catch (IllegalArgumentException | JSONException e) {
            // Bad base64 or a payload that is not a JSON object gives an empty map rather than a
            // partial one.
            claims.clear();
        }
        return claims;
    }
}
