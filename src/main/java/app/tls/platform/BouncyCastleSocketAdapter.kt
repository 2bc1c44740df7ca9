/*
 * Sets up ALPN on BouncyCastle JSSE sockets and reads back the protocol they negotiated. Its
 * factory lets a DeferredSocketAdapter check a socket and then create this adapter. Socket types
 * other than BCSSLSocket are matched by none of its checks and are skipped when configuring.
 */
package app.tls.platform

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
  override fun matchesSocket(socket: SSLSocket) = socket is BCSSLSocket

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // The cast is unchecked, so callers must check matchesSocket first.
    return (socket as BCSSLSocket).applicationProtocol?.ifEmpty { null }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    peerHostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets of any other type are left unchanged and raise no error.
    if (matchesSocket(sslSocket)) {
      (sslSocket as BCSSLSocket).also {sock ->
        sock.parameters = sock.parameters.apply {
          // The parameters are changed in place and then written back through the setter.
          this.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
        }
      }

    }
  }

  override fun isSupported(): Boolean {
    return BouncyCastlePlatform.isSupported
  }

  companion object {
    @JvmField
    val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

      // Every call creates a new adapter; the adapter holds no state.
      override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
    }
  }
}
