/*
 * Hashes strings to lowercase hex digests. MD2, MD5, SHA-1 and SHA-2 go through commons-codec
 * DigestUtils, and SHA-3 goes through the JDK MessageDigest via handleSha. Both paths encode the
 * input as UTF-8.
 */
package io.pushnode.apiclient.internal.util

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

internal object HashUtil {
    /**
     * Encodes the input as UTF-8, digests it and hex-encodes the result, so SHA3-256 gives 32
     * bytes, or 64 hex characters. A runtime without the algorithm raises IllegalArgumentException
     * wrapping NoSuchAlgorithmException.
     */
    private fun handleSha(algorithm: String, input: String): String {
        try {
            val digest = MessageDigest.getInstance(algorithm)
            return Hex.encodeHexString(digest.digest(input.toByteArray(StandardCharsets.UTF_8)))
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalArgumentException(e)
        }
    }

    internal fun md2(input: String): String = DigestUtils.md2Hex(input)

    internal fun md5(input: String): String = DigestUtils.md5Hex(input)

    internal fun sha1(input: String): String = DigestUtils.sha1Hex(input)

    internal fun sha256(input: String): String = DigestUtils.sha256Hex(input)

    internal fun sha384(input: String): String = DigestUtils.sha384Hex(input)

    internal fun sha512(input: String): String = DigestUtils.sha512Hex(input)

    internal fun sha3_224(input: String): String = handleSha("SHA3-224", input)

    internal fun sha3_256(input: String): String = handleSha("SHA3-256", input)

    internal fun sha3_384(input: String): String = handleSha("SHA3-384", input)

    internal fun sha3_512(input: String): String = handleSha("SHA3-512", input)
}
