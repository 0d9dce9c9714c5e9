/*
 * Parses JSON fixtures from the test resources through the response classes and checks the models
 * they build. A device list is read whole or not at all, and a schedule that lacks a field gives
 * null instead of a partial object.
 */
package io.pushnode.apiclient.data.response

import io.pushnode.apiclient.data.constants.PNAndroidLockScreenVisibility
import io.pushnode.apiclient.data.constants.PNAndroidNotificationPriority
import io.pushnode.apiclient.data.constants.PNConstrainOperator
import io.pushnode.apiclient.data.constants.PNConstraintRelation
import io.pushnode.apiclient.data.constants.PNDeviceOS
import io.pushnode.apiclient.data.constants.PNDeviceType
import io.pushnode.apiclient.data.constants.PNNotificationScheduleState
import io.pushnode.apiclient.data.model.ApiRequestResult
import io.pushnode.apiclient.data.model.PNNConstraint
import io.pushnode.apiclient.data.model.PNNotificationScheduleStats
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiRequestResultTest {

    /**
     * Loads a classpath resource such as /device-list.json as a JSONObject; a missing resource
     * fails at !!.
     */
    private fun body(name: String) = JSONObject(javaClass.getResource("/$name")!!.readText())

    @Test
    fun deviceListIsReadWholeOrNotAtAll() {
        val devices = DeviceListApiRequestResult(ApiRequestResult(body("device-list.json"))).data
        assertEquals(listOf("d1", "d2"), devices.map { it.nanoId })
        with(devices[0]) {
            assertEquals(PNDeviceOS.ANDROID, os)
            assertEquals(PNDeviceType.PHONE, type)
            assertEquals("ann@example.com", email)
            // customUserId comes out as an empty string, not null.
            assertEquals("", customUserId)
            assertEquals(12, appVersionCode)
            // Timestamps keep their full Long value.
            assertEquals(1700000000000L, firstSession)
            assertEquals(true, isRegistered)
        }
        with(devices[1]) {
            assertEquals(PNDeviceOS.IOS, os)
            assertEquals(PNDeviceType.TABLET, type)
            assertEquals(1710000000000L, unRegisteredAt)
            assertEquals(false, isRegistered)
        }

        val lacking = body("device-list.json")
        // Only the second device loses createdAt, yet the result is an empty list, so the complete
        // first device is dropped too.
        lacking.getJSONArray("data").getJSONObject(1).remove("createdAt")
        assertEquals(emptyList<Any>(), DeviceListApiRequestResult(ApiRequestResult(lacking)).data)
        // A result that is a plain string instead of a JSONObject also gives an empty list.
        assertEquals(emptyList<Any>(), DeviceListApiRequestResult(ApiRequestResult("no object")).data)
    }

    @Test
    fun notificationScheduleIsRead() {
        val schedule = NotificationCreateUpdateApiRequestResult(ApiRequestResult(body("notification.json"))).data!!
        assertEquals("n1", schedule.notificationId)
        assertEquals("Half price today", schedule.content)
        assertEquals("", schedule.subtitle)
        // Constraints keep their order. The second one has only its field; its value, operator and
        // relation are null.
        assertArrayEquals(
            arrayOf(
                PNNConstraint("country", "DE", PNConstrainOperator.OR, PNConstraintRelation.HIGHER_THAN_OR_EQUAL),
                PNNConstraint("language", null, null, null),
            ),
            schedule.constraints
        )
        // The vibration pattern comes back as Long values in their original order.
        assertArrayEquals(arrayOf(0L, 250L, 100L), schedule.vibrationPattern)
        // The Int codes go through the getFrom lookups to give SECRET, MAX and COMPLETED.
        assertEquals(PNAndroidLockScreenVisibility.SECRET, schedule.androidLockscreenVisibility)
        assertEquals(PNAndroidNotificationPriority.MAX, schedule.androidNotificationPriority)
        assertEquals(PNNotificationScheduleState.COMPLETED, schedule.state)
        // stats holds no arrays, so a plain assertEquals compares it field by field.
        assertEquals(PNNotificationScheduleStats(10, 0, 8, 2, 0), schedule.stats)
        assertEquals(7, schedule.timeToLiveDays)
        assertEquals(true, schedule.silent)

        val lacking = body("notification.json")
        lacking.getJSONObject("data").remove("state")
        // Without its state, the whole schedule is null.
        assertNull(NotificationCreateUpdateApiRequestResult(ApiRequestResult(lacking)).data)
    }
}
