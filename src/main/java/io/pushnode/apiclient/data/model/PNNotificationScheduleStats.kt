/*
 * Counts per schedule of sent, unsent, delivered, clicked and dismissed notifications.
 */
package io.pushnode.apiclient.data.model

data class PNNotificationScheduleStats(
    val sentCount: Int,
    val notSentCount: Int,
    val deliveredCount: Int,
    val clickedCount: Int,
    val dismissedCount: Int,
)
