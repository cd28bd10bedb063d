/*
 * Exception carrying an API error code string and message beside the base ErrorCode.
 */
package error;

public final class ApiErrorException extends BaseException {
    public final String code;
    public final String message;

    /**
     * Base gets one fixed ErrorCode whatever code is passed.
     */
    public ApiErrorException(String code, String message) {
        super(ErrorCode.valueOf(10315));
        this.code = code;
        this.message = message;
    }

    public ApiErrorException(ErrorCode errorCode) {
        super(errorCode);
        this.code = String.valueOf(errorCode.code);
        this.message = errorCode.message;
    }
}
