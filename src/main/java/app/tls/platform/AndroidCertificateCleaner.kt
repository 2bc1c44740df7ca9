/*
 * Hands certificate chain cleaning to the platform's X509TrustManagerExtensions, which checks the
 * chain against the given hostname. It returns the chain that the platform accepted. Any trust
 * failure comes out as an SSLPeerUnverifiedException.
 */
package app.tls.platform

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class AndroidCertificateCleaner(
  private val trustManager: X509TrustManager,
  private val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

  @Suppress("BlockingMethodInNonBlockingContext")
  override fun clean(
    chain: List<Certificate>,
    hostname: String
  ): List<Certificate> {
    @Suppress("UNCHECKED_CAST")
    var certificates = (chain as List<X509Certificate>).toTypedArray()
    // The auth type is fixed to "RSA" for every chain, whatever key type its certificates use.
    var authType: String = "RSA"

    try {
      // The platform builds and checks the chain for this hostname and returns the trusted chain
      // that it verified.
      return extensions.checkServerTrusted(certificates, authType, hostname)
    } catch (ce: CertificateException) {
      // The CertificateException is rethrown as SSLPeerUnverifiedException, and the original is
      // kept as its cause.
      val sslException =
        SSLPeerUnverifiedException(ce.message)
      sslException.initCause(ce)
      throw sslException
    }
  }

  /**
   * Two cleaners are equal only when they share the very same trust manager instance; the
   * extensions object is ignored.
   */
  override fun equals(other: Any?): Boolean {
    return other is AndroidCertificateCleaner && other.trustManager === this.trustManager
  }

  /**
   * Identity hashing matches the identity-based equals above.
   */
  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
