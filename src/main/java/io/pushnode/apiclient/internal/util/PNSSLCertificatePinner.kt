/*
 * Builds a host-tagged set of SHA-256 pins from a certificate chain and checks pins against an
 * expected list for a URL's host. validate compares a list of such pin records with the expected
 * list. Both methods read the host through java.net.URL, which throws on a malformed address.
 */
package io.pushnode.apiclient.internal.util

import io.pushnode.apiclient.internal.data.model.PNSSLCertificatePin
import io.pushnode.apiclient.internal.extension.isNull

import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList

internal object PNSSLCertificatePinner {

    private const val TAG = "PNSSLCertificatePinner"

    internal fun validate(url: String, correctCerts: Array<PNSSLCertificatePin>, certs: Array<PNSSLCertificatePin>): Boolean {
        return this.validate(url, correctCerts.toList(), certs.toList())
    }

    internal fun validate(url: String, correctCerts: List<PNSSLCertificatePin>, certs: List<PNSSLCertificatePin>): Boolean {
        if (url.isNull()) return false
        if (correctCerts.isEmpty()) return false
        if (certs.isEmpty()) return false

        val hostname = URL(url).host

        val correctHostCerts = correctCerts.filter { it.host.equals(hostname, true) }
        if (correctHostCerts.isEmpty()) return false

        val hostCerts = certs.filter { it.host.equals(hostname, true) }
        if (hostCerts.isEmpty()) return false

        // Both lists must hold the same number of entries for this host before any pins are
        // compared.
        if (correctHostCerts.size != hostCerts.size) {
            return false
        }

        // From here on, only the first entry for the host in each list is compared.
        val cert = certs.find { it.host.equals(hostname, true) } ?: return false
        val correctCert = correctCerts.find { it.host.equals(cert.host, true) } ?: return false

        if (cert.pins.size != correctCert.pins.size) {
            return false
        }

        // Sorting makes pin order irrelevant, so pins [b, a] and [a, b] both join to "a,b" and
        // match.
        if (!cert.pins.sorted().joinToString(",").equals(correctCert.pins.sorted().joinToString(","), true)) {
            return false
        }

        return true
    }

    internal fun parseCertificatesToPins(url: String, certs: Array<Certificate>?): PNSSLCertificatePin? {
        if (url.isNull()) return null
        if (certs == null) return null
        if (certs.isEmpty()) return null

        val sha256Pins = ArrayList<String>()

        certs.forEach { cert ->
            val x509Cert = cert as? X509Certificate

            // A non-X509 certificate still adds a pin, hashed from empty key bytes.
            val publicKeyEnc = x509Cert?.publicKey?.encoded ?: ByteArray(0)
            // The key bytes are read as UTF-8 text before encoding and SHA-256 hex hashing, and
            // the !! throws if encode returns null.
            val publicKeyEncB64 = Base64Util.encode(String(publicKeyEnc, StandardCharsets.UTF_8))
            val sha256Hash = HashUtil.sha256(publicKeyEncB64!!)

            sha256Pins.add(sha256Hash.trim())
        }

        val hostname = URL(url).host

        return PNSSLCertificatePin(hostname.trim(), sha256Pins.toTypedArray())
    }

}
