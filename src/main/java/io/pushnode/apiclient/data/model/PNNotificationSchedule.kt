/*
 * Carries one notification schedule as the API returns it: its texts, targeting constraints,
 * images, vibration and light, Android display options, timing and state. stats is its only
 * nullable field. Because constraints and vibrationPattern are arrays, the generated equals
 * compares them by reference. That is why tests compare those two fields with assertArrayEquals.
 */
package io.pushnode.apiclient.data.model

import io.pushnode.apiclient.data.constants.PNAndroidLockScreenVisibility
import io.pushnode.apiclient.data.constants.PNAndroidNotificationPriority
import io.pushnode.apiclient.data.constants.PNNotificationScheduleState

data class PNNotificationSchedule(
    val notificationId: String,
    val appId: String,
    val segmentId: String,
    val title: String,
    val subtitle: String,
    val content: String,
    val ticker: String,
    val androidChannelName: String,
    val constraints: Array<PNNConstraint>,
    val threadId: String,
    val largeImageUrl: String,
    val bigPictureUrl: String,
    val vibrationPattern: Array<Long>,
    val lightColor: String,
    val bypassDND: Boolean,
    val androidLockscreenVisibility: PNAndroidLockScreenVisibility,
    val silent: Boolean,
    val data: String,
    val androidNotificationPriority: PNAndroidNotificationPriority,
    val timeToLiveDays: Int,
    val completedAt: Long,
    val sendAfter: Long,
    val state: PNNotificationScheduleState,
    val stats: PNNotificationScheduleStats?,
)
