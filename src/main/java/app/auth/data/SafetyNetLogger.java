/*
 * Holds one mutable static level that any code may read or change.
 */
package app.auth.data;

/** The log level the SafetyNet listeners read (Firebase Auth internal); android.util.Log's ERROR. */
public final class SafetyNetLogger {
    public static int level = android.util.Log.ERROR;

    private SafetyNetLogger() {
    }
}
