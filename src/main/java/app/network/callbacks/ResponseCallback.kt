package app.network.callbacks

import com.lantefen.mobil.core.network.bexresponses.BaseResponse

interface ResponseCallback<T : BaseResponse> {
    fun onSuccess(response: T)

    /**
     * A failure still delivers the parsed response along with a code and message.
     */
    fun onFailure(response: T, code: String, message: String)
}
