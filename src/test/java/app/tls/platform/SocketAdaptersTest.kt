/*
 * Plain JUnit tests of the BouncyCastle and Conscrypt socket adapters and their factories. Each
 * factory matches only sockets of its own provider, and its adapter sets ALPN names from OkHttp
 * protocols. An adapter applied to another provider's socket changes nothing. socketOf() builds an
 * unconnected socket from a TLS SSLContext of the given provider.
 */
package app.tls.platform

import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.conscrypt.Conscrypt
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.Provider
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

class SocketAdaptersTest {
  // HTTP/1.0 has no ALPN name, so it is left out of what is set.
  private val protocols = listOf(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1)

  private fun socketOf(provider: Provider): SSLSocket {
    val context = SSLContext.getInstance("TLS", provider)
    context.init(null, null, SecureRandom())
    // The socket is never connected, so no protocol is negotiated and getSelectedProtocol() gives
    // null.
    return context.socketFactory.createSocket() as SSLSocket
  }

  @Test
  fun bouncyCastleFactorySetsAlpnOnItsSocket() {
    val socket = socketOf(BouncyCastleJsseProvider())
    assertTrue(BouncyCastleSocketAdapter.factory.matchesSocket(socket))
    val adapter = BouncyCastleSocketAdapter.factory.create(socket)
    assertTrue(adapter.isSupported())
    adapter.configureTlsExtensions(socket, "example.com", protocols)
    // HTTP_2 and HTTP_1_1 become h2 and http/1.1, in the order given.
    assertArrayEquals(arrayOf("h2", "http/1.1"), (socket as BCSSLSocket).parameters.applicationProtocols)
    assertNull(adapter.getSelectedProtocol(socket))
    socket.close()
  }

  @Test
  fun conscryptFactorySetsAlpnOnItsSocket() {
    // Conscrypt needs its native library, so the test stops here if it did not load.
    assertTrue(Conscrypt.isAvailable())
    val socket = socketOf(Conscrypt.newProvider())
    assertTrue(ConscryptSocketAdapter.factory.matchesSocket(socket))
    val adapter = ConscryptSocketAdapter.factory.create(socket)
    assertTrue(adapter.isSupported())
    adapter.configureTlsExtensions(socket, "example.com", protocols)
    assertArrayEquals(arrayOf("h2", "http/1.1"), Conscrypt.getApplicationProtocols(socket))
    assertNull(adapter.getSelectedProtocol(socket))
    socket.close()
  }

  @Test
  fun adaptersLeaveOtherProvidersSocketsUnchanged() {
    val conscrypt = socketOf(Conscrypt.newProvider())
    val bc = socketOf(BouncyCastleJsseProvider())
    assertFalse(BouncyCastleSocketAdapter.factory.matchesSocket(conscrypt))
    assertFalse(ConscryptSocketAdapter.factory.matchesSocket(bc))
    // Each adapter is handed the other provider's socket. No error is thrown and no protocols are
    // set, so a mismatch is skipped quietly.
    BouncyCastleSocketAdapter().configureTlsExtensions(conscrypt, null, protocols)
    ConscryptSocketAdapter().configureTlsExtensions(bc, null, protocols)
    // A missing list counts as empty.
    assertEquals(0, Conscrypt.getApplicationProtocols(conscrypt)?.size ?: 0)
    assertEquals(0, (bc as BCSSLSocket).parameters.applicationProtocols?.size ?: 0)
    assertNull(ConscryptSocketAdapter().getSelectedProtocol(bc))
  }
}
