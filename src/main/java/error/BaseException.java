/*
 * Checked Throwable base whose subclasses each carry a public ErrorCode.
 */
package error;

public abstract class BaseException extends Throwable {

    public final ErrorCode errorCode;

    public BaseException(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
