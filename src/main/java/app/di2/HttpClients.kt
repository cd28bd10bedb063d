/*
 * Builds the networking pieces for Retrofit and OkHttp: a lenient Gson converter, and an OkHttp
 * client that, unless pinning is skipped, forces TLS 1.2 and checks server certificates against
 * fixed SHA-256 pins. Both client variants share 20-second timeouts. They also share a
 * connectivity check that runs as an application interceptor before each call reaches the network.
 */
package app.di2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import app.network.tls.Tls12SocketFactory

import com.google.gson.GsonBuilder
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ConnectException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

object HttpClients {

    /**
     * Fails a call early with ConnectException when the device reports no usable network, so
     * offline calls never reach chain.proceed and touch no socket.
     */
    class ConnectivityInterceptor(val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request().newBuilder().build()
            val connectivityManager: ConnectivityManager? = context?.run {
                getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            }
            val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
            // A null activeNetworkInfo means there is no default network, which counts as
            // disconnected; a network that is still connecting counts as connected, so the request
            // is let through.
            val isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting

            if (isConnected) {
                return chain.proceed(request)
            } else {
                // ConnectException is an IOException, so the caller sees it as the call's failure
                // like any other network error.
                throw ConnectException("Internet Bağlantınızı Kontrol Ediniz.")
            }
        }
    }

    fun createGsonConverterFactory(): GsonConverterFactory {
        val gsonBuilder = GsonBuilder()
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()
        return GsonConverterFactory.create(gson)
    }

    fun createOkHttpClient(context: Context, skipPinning: Boolean): OkHttpClient {
        // With skipPinning false, the builder gets a TLS 1.2 socket factory and a certificate
        // pinner that lists several pins per host, where any one pin matching the server chain
        // lets the connection through. It also gets a connection spec that allows only TLS 1.2;
        // since no cleartext spec is listed, plain http URLs are refused.
        val okHttpClientBuilder = when {
            skipPinning -> OkHttpClient.Builder()
            else -> OkHttpClient.Builder()
                    .apply {
                        try {
                            // If building the factory throws either caught exception, only a log
                            // entry records it and the builder keeps its default socket factory,
                            // while pinning and the TLS 1.2 spec are still applied.
                            sslSocketFactory(Tls12SocketFactory(), Tls12SocketFactory.systemTrustManager())
                        } catch (e1: KeyManagementException) {
                            Log.d("TLS12OkHttpClient", "Failed to create Socket connection ")
                            e1.printStackTrace()
                        } catch (e2: NoSuchAlgorithmException) {
                            Log.d("TLS12OkHttpClient", "Failed to create Socket connection ")
                            e2.printStackTrace()
                        }
                    }
                    .certificatePinner(CertificatePinner.Builder()
                            .add("www.paywallet.example", "sha256/d9DFE+TZGidVHZ+d3Lw0Rsx1wYIBbzOUJjYp0Qs6i4Y=")
                            .add("test.paywallet.example", "sha256/8hEFkAayjiN5dAnjXjmmqt+E5BFubVHG45VixycdUbA=")
                            .add("test.paywallet.example", "sha256/eGgj8V+1xcnVYpwpMVSfdLZf7YwXVJR+bhn/elLlOr4=")
                            .add("preprod.paywallet.example", "sha256/jCI3YpAoxMGzDRw3+6CIRJ25/WYcIQvkxRaHsC1fuwQ=")
                            .add("preprod.paywallet.example", "sha256/k1CQJvN/HaxM/Ta6zMCxk3oJ7UXu2QdnD32BB4rZMSg=")
                            .add("preprod-cuzdan.paywallet.example", "sha256/k1CQJvN/HaxM/Ta6zMCxk3oJ7UXu2QdnD32BB4rZMSg=")
                            .add("www.paywallet.example", "sha256/KW6j/yumAz2wfgnbcmCjoHpX12GO8YhaG4TAa0VEb0g=")
                            .add("www.paywallet.example", "sha256/Rnd01yQ4gPDKEjUb9ujewVzrH+oVlDpMxBUe7NMDhYA=")
                            .add("www.paywallet.example", "sha256/O2lwaqv8HxeVXIfHNnRje0MC0Q8/u064tC7DSb+tvrU=")
                            .add("www.paywallet.example", "sha256/J4PfojFUZIT8PVnqH0j+T5g2m8d/8lzDHsxKa155OX4=")
                            .add("mobil.paywallet.example", "sha256/iSLsxYRaI3jEQ5zpWD0KHuIRGJAleVIiK5rwOY7CDpY=")
                            .add("test.paywallet.example", "sha256/qBEmBjL5OYSlKULjfU5rlBYTkAYYVaFopU6/AcgQDAs=")
                            .add("preprod.paywallet.example", "sha256/C73karaxe3Xn81klapfM5v3KQtkP3vyrDPWnosU2Z90=")
                            .build())
                            .connectionSpecs(listOf(ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build()))

        }
        // Applies to both branches, so changing a timeout or the interceptor here affects pinned
        // and unpinned clients alike.
        okHttpClientBuilder.apply {
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            addInterceptor(ConnectivityInterceptor(context))
        }

        return okHttpClientBuilder.build()
    }
}
