/*
 * Checks that SecretKeyEncoder writes URL-safe Base64 with no padding or line breaks and decodes
 * it back to the same text. It also checks that empty or undecodable input decodes to an empty
 * string.
 */
package io.pushnode.android.internal.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecretKeyEncoderTest {

    @Test
    fun keyRoundTripsUrlSafe() {
        // Plain Base64 writes "~~~???" as "fn5+Pz8/", and the trailing "x" would need padding.
        val key = "~~~???x"
        val encoded = SecretKeyEncoder.encode(key)
        // Here - and _ stand in for + and /, and no = padding follows the last "eA".
        assertEquals("fn5-Pz8_eA", encoded)
        assertFalse(encoded.any { it in "+/=\n" })
        assertEquals(key, SecretKeyEncoder.decode(encoded))

        assertEquals("", SecretKeyEncoder.decode(""))
        assertEquals("", SecretKeyEncoder.decode("!!!"))
    }
}
