/*
 * Checks the lookups of the constants enums. Null, empty, blank and unknown input fall back to
 * each enum's default, the listed names and codes find their constants, and every name a
 * getNamesList returns looks up to itself.
 */
package io.pushnode.apiclient.data.constants

import org.junit.Assert.assertEquals
import org.junit.Test

class ConstantsTest {

    @Test
    fun lookupsMatchOrFallBack() {
        // The fallbacks are OTHER for OS and device type, EQUALS for relation, AND for operator,
        // and UNDEFINED for device action.
        for (input in listOf(null, "", "  ", "tv")) {
            assertEquals(PNDeviceOS.OTHER, PNDeviceOS.getFromName(input))
            assertEquals(PNDeviceType.OTHER, PNDeviceType.getFromName(input))
            assertEquals(PNConstraintRelation.EQUALS, PNConstraintRelation.getFromRelation(input))
            assertEquals(PNConstraintRelation.EQUALS, PNConstraintRelation.getFromName(input))
            assertEquals(PNConstrainOperator.AND, PNConstrainOperator.getFromName(input))
            assertEquals(PNNotificationDeviceActionType.UNDEFINED, PNNotificationDeviceActionType.getFromName(input))
        }
        assertEquals(PNDeviceOS.ANDROID_HUAWEI, PNDeviceOS.getFromName("ANDROIDHUAWEI"))
        assertEquals(PNDeviceType.SMARTWATCH, PNDeviceType.getFromName("SmartWatch"))
        // getFromRelation takes the symbol, so "<=" gives SMALLER_THAN_OR_EQUAL.
        assertEquals(PNConstraintRelation.SMALLER_THAN_OR_EQUAL, PNConstraintRelation.getFromRelation("<="))
        // PNConstraintRelation and PNNotificationDeviceActionType accept lower-case names.
        assertEquals(PNConstraintRelation.NOT_EQUALS, PNConstraintRelation.getFromName("not_equals"))
        // PNConstrainOperator is case-sensitive: "OR" matches, but "or" falls back to AND.
        assertEquals(PNConstrainOperator.OR, PNConstrainOperator.getFromName("OR"))
        assertEquals(PNConstrainOperator.AND, PNConstrainOperator.getFromName("or"))
        assertEquals(PNNotificationDeviceActionType.NO_DELIVERY, PNNotificationDeviceActionType.getFromName("no_delivery"))
        // getFromValue maps 3 to DISMISS; null and the unlisted 5 both give UNDEFINED.
        assertEquals(PNNotificationDeviceActionType.DISMISS, PNNotificationDeviceActionType.getFromValue(3))
        assertEquals(PNNotificationDeviceActionType.UNDEFINED, PNNotificationDeviceActionType.getFromValue(null))
        assertEquals(PNNotificationDeviceActionType.UNDEFINED, PNNotificationDeviceActionType.getFromValue(5))

        // The Int lookups return the listed code's constant. For the unlisted 7 they give PRIVATE,
        // DEFAULT and UNDEFINED respectively.
        assertEquals(PNAndroidLockScreenVisibility.PUBLIC, PNAndroidLockScreenVisibility.getFrom(1))
        assertEquals(PNAndroidLockScreenVisibility.PRIVATE, PNAndroidLockScreenVisibility.getFrom(7))
        assertEquals(PNAndroidNotificationPriority.LOW, PNAndroidNotificationPriority.getFrom(-1))
        assertEquals(PNAndroidNotificationPriority.DEFAULT, PNAndroidNotificationPriority.getFrom(7))
        assertEquals(PNNotificationScheduleState.CANCELED, PNNotificationScheduleState.getFrom(3))
        assertEquals(PNNotificationScheduleState.UNDEFINED, PNNotificationScheduleState.getFrom(7))
    }

    @Test
    fun listsNameWhatTheLookupsTake() {
        // The device lists hold type strings and the other lists hold enum names. Each entry must
        // look up to the constant it came from, so a list and its lookup cannot drift apart.
        for (name in PNDeviceOS.getNamesList()) assertEquals(name, PNDeviceOS.getFromName(name).type)
        for (name in PNDeviceType.getNamesList()) assertEquals(name, PNDeviceType.getFromName(name).type)
        for (name in PNConstraintRelation.getNamesList()) assertEquals(name, PNConstraintRelation.getFromName(name).name)
        for (name in PNConstrainOperator.getNamesList()) assertEquals(name, PNConstrainOperator.getFromName(name).name)
        for (name in PNNotificationDeviceActionType.getNamesList()) {
            assertEquals(name, PNNotificationDeviceActionType.getFromName(name).name)
        }
        // getList returns every relation in declaration order.
        assertEquals(PNConstraintRelation.values().toList(), PNConstraintRelation.getList())
    }
}
