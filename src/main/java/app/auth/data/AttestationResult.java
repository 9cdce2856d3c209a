/*
 * Mutable holder for an attestation's basic-integrity flag and advice string.
 */
package app.auth.data;

public final class AttestationResult {
    public boolean basicIntegrity;
    public String advice;
}
