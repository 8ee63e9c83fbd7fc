package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform as BouncyCastleSupport
import okhttp3.internal.platform.Platform as PlatformSupport
import okhttp3.internal.platform.android.DeferredSocketAdapter as LazySocketAdapter
import okhttp3.internal.platform.android.SocketAdapter as AlpnPlatform
import org.bouncycastle.jsse.BCSSLSocket

/** Access to BouncyCastle extensions. */
class BouncyCastleSocketAdapter : AlpnPlatform {
    override fun isSupported(): Boolean = BouncyCastleSupport.isSupported

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // Sockets from other providers are left untouched.
        if (matchesSocket(sslSocket)) {
            sslSocket as BCSSLSocket

            val sslParameters = sslSocket.parameters

            sslParameters.applicationProtocols = PlatformSupport.Companion.alpnProtocolNames(protocols).toTypedArray()

            sslSocket.parameters = sslParameters
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Unlike configureTlsExtensions, this casts without checking, so any other socket throws
        // ClassCastException.
        sslSocket as BCSSLSocket

        // Both an empty string and null mean no protocol was negotiated, and both map to null.
        return when (val protocol = sslSocket.applicationProtocol) {
            "", null -> null
            else -> protocol
        }
    }

    companion object {
        @JvmField
        val FACTORY: LazySocketAdapter.Factory = object : LazySocketAdapter.Factory {
            // Support is checked before the socket type, so an adapter is only created when
            // BouncyCastle is usable.
            override fun matchesSocket(sslSocket: SSLSocket) =
                BouncyCastleSupport.isSupported && sslSocket is BCSSLSocket

            override fun create(sslSocket: SSLSocket): AlpnPlatform = BouncyCastleSocketAdapter()
        }
    }
}
