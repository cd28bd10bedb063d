package app.util

import android.content.Context
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Runs a wallet API call off the main thread and hands its result to a [ResponseCallback] on the
 * main thread: a body without an errorId to onSuccess, anything else to onFailure with the errorId
 * and errorDesc, or with the HTTP code or the network error.
 */
object ApiCallHelper {

    @JvmStatic
    fun <T : BaseResponse> subscribeWithCallbacks(
        call: Observable<Response<T?>>,
        context: Context?,
        callback: ResponseCallback<in T>?
    ): Disposable = call
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
            val body = response.body()
            when {
                body == null -> callback?.onFailure(
                    failure(), response.code().toString(), response.message()
                )
                body.errorId.isNullOrEmpty() -> callback?.onSuccess(body)
                else -> callback?.onFailure(body, body.errorId ?: "", body.errorDesc ?: "")
            }
        }, { error ->
            callback?.onFailure(failure(), "", error.message ?: error.toString())
        })

    @Suppress("UNCHECKED_CAST")
    private fun <T : BaseResponse> failure(): T = BaseResponse() as T
}

fun <T : BaseResponse> Observable<Response<T?>>.subscribeWithCallbacks(
    context: Context?,
    callback: ResponseCallback<in T>?
): Disposable = ApiCallHelper.subscribeWithCallbacks(this, context, callback)
