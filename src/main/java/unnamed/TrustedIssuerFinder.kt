/*
 * Indexes CA certificates by subject name and finds a certificate's issuer by matching its issuer
 * name, then checking its signature against each candidate's key.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class TrustedIssuerFinder(vararg caCerts: X509Certificate) : TrustedIssuerIndex {

    private val issuersByPrincipal: Map<X500Principal, Set<X509Certificate>> =
        caCerts.groupBy { it.subjectX500Principal }
            .mapValues { it.value.toSet() }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val candidates = issuersByPrincipal[cert.issuerX500Principal] ?: return null
        return candidates.firstOrNull { ca ->
            try {
                // verify throws when the signature or key does not match, so any exception only
                // rules out this candidate.
                cert.verify(ca.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || (other is TrustedIssuerFinder && other.issuersByPrincipal == issuersByPrincipal)
    }

    override fun hashCode(): Int = issuersByPrincipal.hashCode()
}
