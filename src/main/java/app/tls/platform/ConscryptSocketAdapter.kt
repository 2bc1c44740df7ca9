package app.tls.platform

import http.Protocol
import platform.ConscryptPlatform
import platform.Platform
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupportedSocket(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

  /**
   * Non-Conscrypt sockets give null instead of failing.
   */
  override fun getApplicationProtocol(socket: SSLSocket) = if (isSupportedSocket(socket)) {
    Conscrypt.getApplicationProtocol(socket)
  } else null

  override fun configureTls(
    sslSocket: SSLSocket,
    peerHostname: String?,
    protocols: List<Protocol>
  ) {
    // Other sockets are left unchanged. When this is a Conscrypt socket, session tickets are
    // turned on and the ALPN list is set.
    if (isSupportedSocket(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
    }
  }

  override fun isSupported(): Boolean {
    return ConscryptPlatform.isAvailable
  }

  companion object {
    @JvmField
    val factory: SocketAdapterFactory.Factory = object : SocketAdapterFactory.Factory {
      // Matches only when Conscrypt is available and owns this socket.
      override fun matches(sslSocket: SSLSocket): Boolean =
        ConscryptPlatform.isAvailable && Conscrypt.isConscrypt(sslSocket)

      override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
    }
  }
}
