package app.util

import android.content.Context
import app.network.callbacks.ResponseCallback
import com.google.gson.Gson
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Invocation
import retrofit2.Response
import java.lang.reflect.ParameterizedType

/**
 * Runs a wallet API call off the main thread and hands its result to a [ResponseCallback] on the
 * main thread: a body without an errorId to onSuccess, anything else to onFailure with the errorId
 * and errorDesc, or with the HTTP code or the network error and an empty response of the call's type.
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
            // Retrofit gives no body for a non-2xx reply; onFailure then gets an empty response of
            // the call's type, the HTTP code as text and the status message.
            when {
                body == null -> callback?.onFailure(
                    failure(call), response.code().toString(), response.message()
                )
                // Success needs a body whose errorId is null or empty; any other errorId is a
                // failure even on HTTP 200.
                body.errorId.isNullOrEmpty() -> callback?.onSuccess(body)
                else -> callback?.onFailure(body, body.errorId ?: "", body.errorDesc ?: "")
            }
        }, { error ->
            callback?.onFailure(failure(call), "", error.message ?: error.toString())
        })

    /**
     * An empty response of the type that the call's Retrofit method answers (the callbacks cast to
     * it), made from "{}" as the JSON converter makes replies, so no constructor is needed; a plain
     * BaseResponse where that type can't be found.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : BaseResponse> failure(call: Observable<*>): T = runCatching {
        // Reads the observable's private originalCall field; if it is absent or any step below
        // throws, runCatching falls back to a plain BaseResponse.
        val retrofitCall = call.javaClass.getDeclaredField("originalCall").apply { isAccessible = true }.get(call) as Call<*>
        val returned = retrofitCall.request().tag(Invocation::class.java)!!.method().genericReturnType as ParameterizedType
        // Example: a method returning Observable<Response<X>> gives Response<X> as first argument,
        // and X as that one's first argument.
        val type = (returned.actualTypeArguments[0] as ParameterizedType).actualTypeArguments[0] as Class<*>
        Gson().fromJson("{}", type) as BaseResponse
    }.getOrElse { BaseResponse() } as T
}

fun <T : BaseResponse> Observable<Response<T?>>.subscribeWithCallbacks(
    context: Context?,
    callback: ResponseCallback<in T>?
): Disposable = ApiCallHelper.subscribeWithCallbacks(this, context, callback)
