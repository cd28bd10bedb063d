/*
 * Wraps another SSLSocketFactory and strips every name containing "SSL" from its cipher suite and
 * protocol lists. The delegate builds sockets for a host name, an address with a local binding, or
 * an existing socket. Each of these gets the filtered default suites and the filtered supported
 * protocols enabled before it is returned. The two remaining createSocket overloads return null
 * without calling the delegate.
 */
package app.network.tls

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class CipherFilterSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? {
        return null
    }

    override fun createSocket(host: String, port: Int): Socket {
        val prosocket = delegate.createSocket(host, port) as SSLSocket
        // defaultCipherSuites re-reads the delegate's defaults through getDefaultCipherSuites, so
        // each socket gets the filtered delegate list rather than its own enabled list.
        prosocket.enabledCipherSuites = defaultCipherSuites
        // Protocols are taken from what this socket supports, not from what it currently has
        // enabled.
        prosocket.enabledProtocols = filterSslProtocols(prosocket)
        return prosocket
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return filteredDefaultCipherSuites(delegate)
    }

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        val prosocket = delegate.createSocket(address, port, localAddress, localPort) as SSLSocket
        prosocket.enabledCipherSuites = defaultCipherSuites
        prosocket.enabledProtocols = filterSslProtocols(prosocket)
        return prosocket
    }

    override fun createSocket(host: InetAddress, port: Int): Socket? {
        return null
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return filterSslCipherSuites(delegate.supportedCipherSuites)
    }

    override fun createSocket(baseSocket: Socket, host: String, port: Int, autoClose: Boolean): Socket {

        val prosocket = delegate.createSocket(baseSocket, host, port, autoClose) as SSLSocket
        prosocket.enabledCipherSuites = defaultCipherSuites
        prosocket.enabledProtocols = filterSslProtocols(prosocket)

        return prosocket
    }

    companion object {
        @JvmStatic
        fun filterSslCipherSuites(ss: Array<String>): Array<String> {
            val filterdList = ss.toMutableList()

            // Matching is a case-sensitive substring test, so "SSL_RSA_WITH_NULL_MD5" is removed
            // while "TLS_AES_128_GCM_SHA256" is kept; an input holding only such names yields an
            // empty array.
            filterdList.removeIf { i -> i.contains("SSL") }

            return filterdList.toTypedArray()
        }

        @JvmStatic
        fun filterSslProtocols(socket: SSLSocket): Array<String> {
            val supportedProtocols = socket.supportedProtocols.toMutableList()
            // For supported protocols {"SSLv3", "TLSv1.2", "TLSv1.3"} this leaves {"TLSv1.2",
            // "TLSv1.3"}.
            supportedProtocols.removeIf { i -> i.contains("SSL") }
            return supportedProtocols.toTypedArray()
        }

        @JvmStatic
        fun filteredDefaultCipherSuites(factory: SSLSocketFactory): Array<String> {
            val delegateDefaultCipherSuites: Array<String> = factory.defaultCipherSuites

            return filterSslCipherSuites(delegateDefaultCipherSuites)
        }
    }
}
