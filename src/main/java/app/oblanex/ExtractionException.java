/*
 * Unchecked exception for extraction failures that carries an optional integer code; the four
 * constructors cover each pairing of message with cause and code, and the two without a code store
 * -1.
 */
package app.oblanex;

public final class ExtractionException extends RuntimeException {
    /** Error code, or -1 when none was given. */
    public final int errorCode;

    public ExtractionException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ExtractionException(String message, Exception cause) {
        super(message, cause);
        this.errorCode = -1;
    }

    public ExtractionException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ExtractionException(String message) {
        super(message);
        this.errorCode = -1;
    }
}
