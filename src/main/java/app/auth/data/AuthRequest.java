/*
 * Immutable holder of one phone number, possibly null, passed unchanged between the SafetyNet
 * listeners and SafetyNetHelper.
 */
package app.auth.data;

/**
 * The phone sign-in request an attestation belongs to (Firebase Auth internal). The SafetyNet
 * listeners only hand it on to SafetyNetHelper.handleAttestationFailure.
 */
public final class AuthRequest {
    public final String phoneNumber;

    public AuthRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
