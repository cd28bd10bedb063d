/*
 * BaseException subclass that adds nothing beyond the ErrorCode it is given.
 */
package error;

public final class WrappedException extends BaseException {


    public WrappedException(ErrorCode errorCode) {
        super(errorCode);
    }
}
