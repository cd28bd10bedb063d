/*
 * Builds an OkHttpClient whose TLS connections use a TLSv1.2 SSLContext that trusts the platform
 * default trust manager. The context's socket factory is wrapped by CipherFilterSocketFactory, and
 * the same trust manager is handed to OkHttp.
 */
package app.network.tls

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

fun createTrustAllClient(): OkHttpClient {
    val okHttpBuilder = OkHttpClient.Builder()
    try {
        val trustManager: X509TrustManager = Tls12SocketFactory.systemTrustManager()
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)

        val cipherSocketFactory = CipherFilterSocketFactory(
            sslContext.socketFactory
        )
        okHttpBuilder.sslSocketFactory(cipherSocketFactory, trustManager)
    } catch (e: Exception) {
        throw RuntimeException(e)
    }
    return okHttpBuilder
        .build()
}
