/*
 * Lets OkHttp negotiate ALPN on BouncyCastle JSSE sockets: configureTlsExtensions writes the
 * application protocol names into the socket's parameters, and getSelectedProtocol reads back the
 * one that was chosen. FACTORY lets a DeferredSocketAdapter create this adapter lazily, matching
 * only when the BouncyCastle platform is supported and the socket is a BCSSLSocket.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

/** Access to BouncyCastle extensions. */
class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        if (matchesSocket(sslSocket)) {
            sslSocket as BCSSLSocket

            // The parameters are read, changed and written back as a whole, so any other settings
            // on the socket are kept.
            val sslParameters = sslSocket.parameters

            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

            sslSocket.parameters = sslParameters
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Unlike configureTlsExtensions, this casts without checking, so any other socket throws
        // ClassCastException.
        sslSocket as BCSSLSocket

        // An empty or missing protocol means none was negotiated, and both cases come back as
        // null.
        return when (val protocol = sslSocket.applicationProtocol) {
            "", null -> null
            else -> protocol
        }
    }

    companion object {
        @JvmField
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) =
                BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
        }
    }
}
