/*
 * Maps Android notification priority codes -2 to 2 onto constants.
 */
package io.pushnode.apiclient.data.constants

/**
 * Android's notification priorities. An unknown code gives DEFAULT.
 */
enum class PNAndroidNotificationPriority(val value: Int) {
    MIN(-2),
    LOW(-1),
    DEFAULT(0),
    HIGH(1),
    MAX(2);

    companion object {
        /**
         * Matches each listed code. Any other code gives DEFAULT, including 0, which needs no
         * branch of its own; for example, 7 gives DEFAULT.
         */
        fun getFrom(value: Int): PNAndroidNotificationPriority {
            return when (value) {
                MIN.value -> MIN
                LOW.value -> LOW
                HIGH.value -> HIGH
                MAX.value -> MAX
                else -> DEFAULT
            }
        }
    }
}
