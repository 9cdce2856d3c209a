// Stand-in for Firebase Common: com.google.firebase.internal.InternalTokenResult, the ID token an
// IdTokenListener is told of.
package com.google.firebase.internal;

public class InternalTokenResult {
    private final String token;

    public InternalTokenResult(String token) { this.token = token; }

    public String getToken() { return token; }
}
