package app.tls.platform

import http.Protocol
import platform.BouncyCastlePlatform
import platform.Platform
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
  override fun isSupportedSocket(socket: SSLSocket) = socket is BCSSLSocket

  override fun getApplicationProtocol(socket: SSLSocket): String? {
    // The cast is unchecked, so callers must check isSupportedSocket first.
    return (socket as BCSSLSocket).applicationProtocol?.ifEmpty { null }
  }

  override fun configureTls(
    sslSocket: SSLSocket,
    peerHostname: String?,
    protocols: List<Protocol>
  ) {
    // Sockets that are not BCSSLSocket are left unchanged, with no error.
    if (isSupportedSocket(sslSocket)) {
      (sslSocket as BCSSLSocket).also {sock ->
        sock.parameters = sock.parameters.apply {
          this.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
        }
      }

    }
  }

  override fun isSupported(): Boolean {
    return BouncyCastlePlatform.isAvailable
  }

  companion object {
    @JvmField
    val factory: SocketAdapterFactory.Factory = object : SocketAdapterFactory.Factory {
      // Requires both the provider being available and a BouncyCastle socket.
      override fun matches(sslSocket: SSLSocket): Boolean =
        BouncyCastlePlatform.isAvailable && sslSocket is BCSSLSocket

      override fun create(sslSocket: SSLSocket): SocketAdapter = BouncyCastleSocketAdapter()
    }
  }
}
