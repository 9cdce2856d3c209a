/*
 * Unchecked exception for a message missing required fields. The constructor picks one of two
 * modes: 1 carries the message and reports its toString(), while 0 uses a fixed text and the
 * normal Throwable behaviour.
 */
package proto;

import com.google.protobuf.MessageLite;

public final class RequiredFieldException extends RuntimeException {
    public final int mode;
    public final MessageLite message;

    public RequiredFieldException(MessageLite message) {
        this.mode = 1;
        this.message = message;
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        // In mode 1, a call here sets an empty stack trace instead of capturing the current one.
        switch (this.mode) {
            case 1:
                setStackTrace(new StackTraceElement[0]);
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    @Override // java.lang.Throwable
    public final String getLocalizedMessage() {
        // Mode 1 assumes a message was supplied, since its toString() is the returned text.
        switch (this.mode) {
            case 1:
                return this.message.toString();
            default:
                return super.getLocalizedMessage();
        }
    }

    public RequiredFieldException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        this.mode = 0;
        this.message = null;
    }
}
