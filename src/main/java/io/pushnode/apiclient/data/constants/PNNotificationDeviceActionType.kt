/*
 * Maps numeric codes and names of notification actions on a device to enum constants, with
 * UNDEFINED as the fallback for anything that does not match.
 */
package io.pushnode.apiclient.data.constants

enum class PNNotificationDeviceActionType(val type: Int) {
    CLICK(4),
    DISMISS(3),
    SENT(2),
    NO_DELIVERY(1),
    DELIVERY(0),
    UNDEFINED(-1);

    companion object{
        /**
         * A null argument, or any code other than 0 to 4, reaches the else branch. For example, 7
         * gives UNDEFINED.
         */
        fun getFromValue(type: Int?): PNNotificationDeviceActionType{
            return when(type){
                CLICK.type -> CLICK
                DISMISS.type -> DISMISS
                DELIVERY.type -> DELIVERY
                SENT.type -> SENT
                NO_DELIVERY.type -> NO_DELIVERY
                else -> UNDEFINED
            }
        }

        fun getFromName(name: String?): PNNotificationDeviceActionType{
            return when{
                // The nullable `equals` is false for a null receiver, so null gives UNDEFINED.
                // Matching ignores case, so "click" gives CLICK.
                name.equals("CLICK", ignoreCase = true) -> CLICK
                name.equals("DISMISS", ignoreCase = true) -> DISMISS
                name.equals("NO_DELIVERY", ignoreCase = true) -> NO_DELIVERY
                name.equals("SENT", ignoreCase = true) -> SENT
                name.equals("DELIVERY", ignoreCase = true) -> DELIVERY
                name.equals("CLICK", ignoreCase = true) -> CLICK
                else -> UNDEFINED
            }
        }

        fun getList(): List<PNNotificationDeviceActionType> {
            return values().toList()
        }

        fun getNamesList(): List<String> {
            // Returns constant names such as "NO_DELIVERY", not the numeric codes. These are the
            // spellings that `getFromName` accepts.
            return getList().map { it.name }
        }
    }
}
