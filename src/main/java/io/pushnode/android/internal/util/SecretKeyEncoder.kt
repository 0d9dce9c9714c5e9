/*
 * Converts strings to and from URL-safe Base64 of their UTF-8 bytes, with no padding and no line
 * wrapping. Both directions use the same flags, so decode reverses encode.
 */
package io.pushnode.android.internal.util

import java.nio.charset.StandardCharsets

internal object SecretKeyEncoder {

    internal fun encode(input: String): String {
        return String(
            android.util.Base64.encode(
                input.toByteArray(StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP
            ),
            StandardCharsets.UTF_8
        )
    }

    internal fun decode(input: String): String {
        // An empty input and any decoding failure both return an empty string, so callers cannot
        // tell the two cases apart.
        return if (input.isEmpty()) ""
        else try {
            String(
                android.util.Base64.decode(
                    input.toByteArray(StandardCharsets.UTF_8),
                    android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP
                ),
                StandardCharsets.UTF_8
            )
        } catch (ex: Exception) {
            ""
        }
    }
}
