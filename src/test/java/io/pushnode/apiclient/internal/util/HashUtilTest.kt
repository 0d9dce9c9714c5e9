/*
 * Checks each HashUtil digest of "abc" against the standard test vector for that algorithm. Each
 * result is lower-case hex text. The algorithms covered are MD2, MD5, SHA-1, SHA-256, SHA-384,
 * SHA-512, and SHA-3 at 224, 256, 384 and 512 bits.
 */
package io.pushnode.apiclient.internal.util

import org.junit.Assert.assertEquals
import org.junit.Test

class HashUtilTest {

    @Test
    fun hashesGiveThePublishedDigestsOfAbc() {
        assertEquals("da853b0d3f88d99b30283a69e6ded6bb", HashUtil.md2("abc"))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.md5("abc"))
        // The hex length follows the digest size, for example 40 characters for SHA-1's 160 bits.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HashUtil.sha1("abc"))
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", HashUtil.sha256("abc"))
        assertEquals(
            "cb00753f45a35e8bb5a03d699ac65007272c32ab0eded1631a8b605a43ff5bed8086072ba1e7cc2358baeca134c825a7",
            HashUtil.sha384("abc")
        )
        // Long expected digests are split over two literals and joined with +.
        assertEquals(
            "ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a" +
                "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f",
            HashUtil.sha512("abc")
        )
        // SHA-3 gives different digests than SHA-2 of the same size, so mixing up the two families
        // fails these checks.
        assertEquals("e642824c3f8cf24ad09234ee7d3c766fc9a3a5168d0c94ad73b46fdf", HashUtil.sha3_224("abc"))
        assertEquals("3a985da74fe225b2045c172d6bd390bd855f086e3e9d525b46bfe24511431532", HashUtil.sha3_256("abc"))
        assertEquals(
            "ec01498288516fc926459f58e2c6ad8df9b473cb0fc08c2596da7cf0e49be4b298d88cea927ac7f539f1edf228376d25",
            HashUtil.sha3_384("abc")
        )
        assertEquals(
            "b751850b1a57168a5693cd924b6b096e08f621827444f70d884f5d0240d2712e" +
                "10e116e9192af3c91a7ec57647e3934057340b4cf408d5a56592f8274eec53f0",
            HashUtil.sha3_512("abc")
        )
    }
}
