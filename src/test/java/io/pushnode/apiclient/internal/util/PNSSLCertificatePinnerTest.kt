/*
 * Tests PNSSLCertificatePinner using two certificates from the JDK's default trust store.
 * parseCertificatesToPins must give the url's host and one pin per certificate in chain order, and
 * null for a blank url or a null or empty chain. validate must accept only when the actual pins
 * for the url's host match the expected ones. Host and pin case and pin order are ignored, and a
 * duplicate host entry, a missing pin, a wrong pin, an empty url or empty expected pins all fail.
 */
package io.pushnode.apiclient.internal.util

import io.pushnode.apiclient.internal.data.model.PNSSLCertificatePin
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Base64
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PNSSLCertificatePinnerTest {

    /** Two certificates of the JDK's own trust store. */
    private val chain: Array<Certificate> = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers.filterIsInstance<X509TrustManager>().first()
        .acceptedIssuers.sortedBy { it.subjectX500Principal.name }.take(2).toTypedArray()

    /** SHA-256 hex of the Base64 of the key read as UTF-8 text, as the pinner's comments describe. */
    private fun pinOf(cert: Certificate): String {
        // Repeats the pinner's steps exactly: the encoded key is read as UTF-8 text, then that
        // text's UTF-8 bytes are Base64-encoded and hashed, so any change to these steps changes
        // every pin.
        val text = String((cert as X509Certificate).publicKey.encoded, StandardCharsets.UTF_8)
        val base64 = Base64.getEncoder().encodeToString(text.toByteArray(StandardCharsets.UTF_8))
        return MessageDigest.getInstance("SHA-256").digest(base64.toByteArray(StandardCharsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    @Test
    fun chainTurnsIntoPinsInOrder() {
        // The host is taken from the url, without the scheme and path.
        val pin = PNSSLCertificatePinner.parseCertificatesToPins("https://api.example.com/v1", chain)!!
        assertEquals("api.example.com", pin.host)
        assertArrayEquals(arrayOf(pinOf(chain[0]), pinOf(chain[1])), pin.pins)
        // The two certificates differ, so two distinct pins show that each certificate is hashed
        // on its own.
        assertFalse(pin.pins[0] == pin.pins[1])

        assertNull(PNSSLCertificatePinner.parseCertificatesToPins(" ", chain))
        assertNull(PNSSLCertificatePinner.parseCertificatesToPins("https://api.example.com", null))
        assertNull(PNSSLCertificatePinner.parseCertificatesToPins("https://api.example.com", emptyArray()))
    }

    @Test
    fun validateComparesTheHostsPins() {
        val url = "https://api.example.com/v1"
        val expected = arrayOf(PNSSLCertificatePin("api.example.com", arrayOf("aa11", "bb22")))
        // check calls validate with the fixed url and expected pins and takes any number of actual
        // entries.
        fun check(vararg actual: PNSSLCertificatePin) = PNSSLCertificatePinner.validate(url, expected, arrayOf(*actual))

        // The upper-case host, the upper-case pins and the swapped order still pass.
        assertTrue(check(PNSSLCertificatePin("API.example.com", arrayOf("BB22", "AA11"))))
        assertFalse(check(PNSSLCertificatePin("other.example.com", arrayOf("aa11", "bb22"))))
        // Two entries for the host fail, even though either one alone would pass.
        assertFalse(
            check(
                PNSSLCertificatePin("api.example.com", arrayOf("aa11", "bb22")),
                PNSSLCertificatePin("api.example.com", arrayOf("aa11", "bb22"))
            )
        )
        // A missing pin or a wrong pin fails.
        assertFalse(check(PNSSLCertificatePin("api.example.com", arrayOf("aa11"))))
        assertFalse(check(PNSSLCertificatePin("api.example.com", arrayOf("aa11", "cc33"))))
        assertFalse(PNSSLCertificatePinner.validate("", expected, expected))
        // The list form of validate also fails when no pins are expected.
        assertFalse(PNSSLCertificatePinner.validate(url, emptyList(), expected.toList()))
    }
}
