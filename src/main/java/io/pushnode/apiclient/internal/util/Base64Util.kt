package io.pushnode.apiclient.internal.util

import java.nio.charset.StandardCharsets

import org.apache.commons.codec.binary.Base64

internal object Base64Util {
    /**
     * The standard Base64 of the text's UTF-8 bytes, without line breaks.
     */
    internal fun encode(input: String): String? = Base64.encodeBase64String(input.toByteArray(StandardCharsets.UTF_8))
}
