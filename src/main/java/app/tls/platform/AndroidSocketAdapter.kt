/*
 * Sets up TLS on platform SSL sockets through android.net.ssl.SSLSockets. It turns on session
 * tickets and sets the ALPN protocol names, and it reads back the protocol that was negotiated. It
 * applies only on Android at API 29 and above, and only to sockets that SSLSockets accepts.
 */
package app.tls.platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * 运行在Android上的Socket SSL实现，基于SSLSockets
 */

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

  @SuppressLint("NewApi")
  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // A null or empty protocol means none was negotiated, and both cases return null.
    return socket.applicationProtocol?.ifEmpty { null }
  }

  @Suppress("BlockingMethodInNonBlockingContext")
  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    peerHostname: String?,
    protocols: List<Protocol>
  ) {
    // Callers should check matchesSocket first, because SSLSockets rejects sockets it does not
    // support.
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)
      val sslParameters = sslSocket.sslParameters
      // The parameters are fetched, changed and then assigned back, so the new ALPN list reaches
      // the socket.
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      sslSocket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // IllegalArgumentException from the platform is rethrown as IOException, with the original
      // kept as its cause.
      throw IOException("Android internal error", iae)
    }
  }

  override fun matchesSocket(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

  /**
   * 判断当前设备的系统版本
   */
  override fun isSupported(): Boolean = Api29Check.isSupportedOnDevice

  /**
   * The check runs again on every read, since it is a getter and not a stored value.
   */
  object Api29Check {
    /**
     * 需要运行在Android上且API level 29 (android 10)及以上
     */
    val isSupportedOnDevice: Boolean
      get() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
  }
}
