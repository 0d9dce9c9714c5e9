package io.pushnode.apiclient.data.constants

/**
 * Android's lock-screen visibility codes. An unknown code gives PRIVATE, Android's default.
 */
enum class PNAndroidLockScreenVisibility(val value: Int) {
    PUBLIC(1),
    PRIVATE(0),
    SECRET(-1);

    companion object {
        fun getFrom(value: Int): PNAndroidLockScreenVisibility {
            return when (value) {
                PUBLIC.value -> PUBLIC
                SECRET.value -> SECRET
                else -> PRIVATE
            }
        }
    }
}
