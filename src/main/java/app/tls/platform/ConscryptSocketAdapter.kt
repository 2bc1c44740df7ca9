/*
 * Sets up TLS on Conscrypt sockets through Conscrypt's static helpers. It turns on session tickets
 * and sets the ALPN protocol names. It reads the protocol they negotiated, with a factory that a
 * DeferredSocketAdapter can use.
 */
package app.tls.platform

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
  override fun matchesSocket(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

  /**
   * For a socket that is not Conscrypt this returns null and does not fail.
   */
  override fun getSelectedProtocol(socket: SSLSocket) = if (matchesSocket(socket)) {
    Conscrypt.getApplicationProtocol(socket)
  } else null

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    peerHostname: String?,
    protocols: List<Protocol>
  ) {
    // Non-Conscrypt sockets are skipped and raise no error.
    if (matchesSocket(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
    }
  }

  override fun isSupported(): Boolean {
    return ConscryptPlatform.isSupported
  }

  companion object {
    @JvmField
    val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      // Matching needs Conscrypt to be available and the socket to be a Conscrypt socket.
      override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

      // Every call creates a new adapter; the adapter holds no state.
      override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
  }
}
