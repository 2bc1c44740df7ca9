/*
 * Robolectric tests of the Android TLS platform pieces under a plain Application.
 * AndroidCertificateCleaner cleans a chain through X509TrustManagerExtensions' hostname-aware
 * check. AndroidSocketAdapter must refuse sockets that are not the platform's.
 */
package app.tls.platform

import android.app.Application
import android.net.http.X509TrustManagerExtensions
import okhttp3.Protocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidTlsTest {
  /** Trusts one host and keeps the first certificate of the chain (the hostname-aware check). */
  class HostTrustManager(private val host: String) : X509TrustManager {
    var authType: String? = null

    /**
     * This three-argument form is the one the extensions reach, as the recorded authType shows. It
     * keeps the auth type and returns only the first certificate so the test can compare both.
     */
    fun checkServerTrusted(chain: Array<X509Certificate>, authType: String, host: String): List<X509Certificate> {
      this.authType = authType
      // Any other host fails with CertificateException, which the cleaner surfaces as
      // SSLPeerUnverifiedException.
      if (host != this.host) throw CertificateException("not trusted: $host")
      return chain.take(1)
    }

    /**
     * The two-argument checks accept everything; only the host-aware form decides.
     */
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
  }

  private fun chain(): List<X509Certificate> {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    factory.init(null as KeyStore?)
    // Two issuer certificates from the default trust store serve as a chain; the cleaner must
    // return just the first of them.
    return (factory.trustManagers[0] as X509TrustManager).acceptedIssuers.take(2)
  }

  @Test
  fun cleanerCleansThroughTheTrustManagerExtensions() {
    val trustManager = HostTrustManager("example.com")
    val cleaner = AndroidCertificateCleaner(trustManager, X509TrustManagerExtensions(trustManager))
    val chain = chain()
    assertEquals(listOf(chain[0]), cleaner.clean(chain, "example.com"))
    assertEquals("RSA", trustManager.authType)

    val e = assertThrows(SSLPeerUnverifiedException::class.java) { cleaner.clean(chain, "other.org") }
    // The trust manager's CertificateException is kept as the cause.
    assertTrue(e.cause is CertificateException)
  }

  @Test
  fun androidAdapterRefusesNonPlatformSockets() {
    val context = SSLContext.getInstance("TLS")
    context.init(null, null, null)
    // This socket comes from the default JSSE provider, not a platform socket, so the adapter must
    // not match it.
    val socket = context.socketFactory.createSocket() as SSLSocket
    val adapter = AndroidSocketAdapter()
    // Off a device (not Dalvik) the adapter is not supported, and a foreign socket fails as IOException.
    assertFalse(adapter.isSupported())
    assertFalse(adapter.matchesSocket(socket))
    val e = assertThrows(IOException::class.java) {
      adapter.configureTlsExtensions(socket, null, listOf(Protocol.HTTP_2))
    }
    assertTrue(e.cause is IllegalArgumentException)
  }
}
