// Stand-in for play-services-safetynet: SafetyNetApi and its AttestationResponse (the JWS result of
// an attestation). Nothing here asks a Google server; a run or test builds the response.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class AttestationResponse {
        private final String jwsResult;

        public AttestationResponse(String jwsResult) { this.jwsResult = jwsResult; }

        public String getJwsResult() { return jwsResult; }
    }
}
