/*
 * Produces SSL sockets restricted to TLS 1.2. The factory builds its own TLS SSLContext that
 * trusts only the platform's default X.509 trust manager. Every createSocket overload and cipher
 * suite query goes to that context's factory, and each returned socket then has its enabled
 * protocols narrowed to TLSv1.2. The companion's systemTrustManager is also reused by
 * createTrustAllClient.
 */
package app.network.tls

import java.net.InetAddress
import java.net.Socket
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class Tls12SocketFactory : SSLSocketFactory() {
    /**
     * Built eagerly during construction, so any failure in systemTrustManager propagates out of
     * the constructor.
     */
    val internalSocketFactory = SSLContext.getInstance("TLS").run {
        init(null, arrayOf(systemTrustManager()), null)
        socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> = internalSocketFactory.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = internalSocketFactory.supportedCipherSuites

    override fun createSocket(baseSocket: Socket, host: String, port: Int, autoClose: Boolean): Socket? = internalSocketFactory.createSocket(baseSocket, host, port, autoClose).apply {
        enforceTls12(this)
    }

    override fun createSocket(host: String, port: Int): Socket? = internalSocketFactory.createSocket(host, port).apply {
        enforceTls12(this)
    }

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? = internalSocketFactory.createSocket(host, port, localHost, localPort).apply {
        enforceTls12(this)
    }

    override fun createSocket(host: InetAddress, port: Int): Socket? = internalSocketFactory.createSocket(host, port).apply {
        enforceTls12(this)
    }

    override fun createSocket(
            address: InetAddress,
            port: Int,
            localAddress: InetAddress,
            localPort: Int
    ): Socket? = internalSocketFactory.createSocket(address, port, localAddress, localPort).apply {
        enforceTls12(this)
    }

    companion object {
        private val tlsProtocol: Array<String> = arrayOf("TLSv1.2")

        @JvmStatic
        fun enforceTls12(socket: Socket?) {
            // Plain sockets pass through unchanged; only SSLSocket instances are narrowed,
            // replacing whatever protocols were enabled.
            if (socket != null && socket is SSLSocket)
                socket.enabledProtocols = tlsProtocol
        }

        @JvmStatic
        fun systemTrustManager(): X509TrustManager {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                    // A null KeyStore makes the factory use the platform's default trusted
                    // certificates.
                    init(null as KeyStore?)
                }
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                // Anything other than exactly one X509TrustManager fails with
                // IllegalStateException, which the catch below does not handle because it is not a
                // GeneralSecurityException.
                check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                    "Unexpected default trust managers:${trustManagers.contentToString()}"
                }
                return trustManagers[0] as X509TrustManager
            } catch (e: GeneralSecurityException) {
                // Algorithm lookup or initialization failures surface as an AssertionError with no
                // message or cause.
                throw AssertionError()
            }
        }
    }
}
