/*
 * Immutable pair of nullable strings, jws and recaptchaToken; SafetyNetHelper builds it with both
 * null.
 */
package app.auth.data;

/**
 * What the attestation step hands on (Firebase Auth internal): the SafetyNet JWS when the
 * attestation was accepted, else the fallback's reCAPTCHA token.
 */
public final class SafetyNetResult {
    public final String jws;
    public final String recaptchaToken;

    public SafetyNetResult(String jws, String recaptchaToken) {
        this.jws = jws;
        this.recaptchaToken = recaptchaToken;
    }
}
