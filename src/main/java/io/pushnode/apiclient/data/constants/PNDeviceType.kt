/*
 * Maps device type text to an enum constant by lowercasing the input and checking it against each
 * constant's `type` string in turn, with OTHER as the fallback.
 */
package io.pushnode.apiclient.data.constants

import io.pushnode.apiclient.internal.extension.isNull

enum class PNDeviceType(val type: String) {
    OTHER("other"),
    DESKTOP("desktop"),
    TABLET("tablet"),
    PHONE("phone"),
    LAPTOP("laptop"),
    SMARTWATCH("smartwatch");

    companion object{
        fun getFromName(type: String?): PNDeviceType{
            if (type.isNull()) return OTHER

            // Only the input is lowercased, so "Phone" and "PHONE" both give PHONE. An unknown
            // string such as "tv" falls through every check to OTHER.
            if (type?.lowercase() == DESKTOP.type) return DESKTOP
            if (type?.lowercase() == TABLET.type) return TABLET
            if (type?.lowercase() == PHONE.type) return PHONE
            if (type?.lowercase() == LAPTOP.type) return LAPTOP
            if (type?.lowercase() == SMARTWATCH.type) return SMARTWATCH

            return OTHER
        }

        fun getList(): List<PNDeviceType> {
            return values().toList()
        }

        fun getNamesList(): List<String> {
            return getList().map { it.type }
        }
    }
}
