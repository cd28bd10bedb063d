/*
 * Error that adds transfer details to BaseError: errCode and errMsg go to the base, while code,
 * totalBytes, packName and message are kept as final fields.
 */
package app.oblanex;

import errors.BaseError;

public final class TransferErrorInfo extends BaseError {
    public final int errorCode;
    public final long totalBytes;
    public final String packName;
    public final String message;

    public TransferErrorInfo(int errCode, String errMsg, int code, long totalBytes, String packName, String message) {
        super(errCode, errMsg);
        this.errorCode = code;
        this.totalBytes = totalBytes;
        this.packName = packName;
        this.message = message;
    }
}
