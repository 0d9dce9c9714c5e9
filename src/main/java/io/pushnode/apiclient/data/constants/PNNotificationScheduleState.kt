package io.pushnode.apiclient.data.constants

/**
 * The state of a notification schedule. These codes are the library's own, not taken from the
 * server; UNDEFINED (-1) is the fallback for codes that aren't listed.
 */
enum class PNNotificationScheduleState(val value: Int) {
    SCHEDULED(0),
    SENDING(1),
    COMPLETED(2),
    CANCELED(3),
    UNDEFINED(-1);

    companion object {
        fun getFrom(value: Int): PNNotificationScheduleState {
            return when (value) {
                SCHEDULED.value -> SCHEDULED
                SENDING.value -> SENDING
                COMPLETED.value -> COMPLETED
                CANCELED.value -> CANCELED
                else -> UNDEFINED
            }
        }
    }
}
