package app.network.callbacks;

import com.lantefen.mobil.core.network.bexresponses.BaseResponse;

/**
 * Result of a wallet API call. Callers override {@code onFailure} or {@code onError}: a failure goes
 * to {@code onFailure}, which hands it on to {@code onError}.
 */
public interface ResponseCallback<T extends BaseResponse> {
    /**
     * This is the only method with no default, so every callback must implement it.
     */
    void onSuccess(T response);

    /**
     * A failure still delivers the parsed response along with a code and message.
     */
    default void onFailure(T response, String code, String message) {
        onError(response, code, message);
    }

    /**
     * This does nothing by default, so a callback that overrides neither onFailure nor onError
     * drops failures without notice.
     */
    default void onError(T response, String code, String message) {
    }
}
