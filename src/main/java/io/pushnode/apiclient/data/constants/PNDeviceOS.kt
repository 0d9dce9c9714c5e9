/*
 * Maps a platform string to an operating-system constant, matching the type strings
 * case-insensitively and falling back to OTHER. getNamesList returns those type strings, so each
 * entry maps back to its own constant through getFromName.
 */
package io.pushnode.apiclient.data.constants

import io.pushnode.apiclient.internal.extension.isNull

@Suppress("unused")
enum class PNDeviceOS(val type: String) {
    OTHER("other"),
    ANDROID("android"),
    ANDROID_HUAWEI("androidHuawei"),
    IOS("iOS"),
    LINUX("linux"),
    MACOS("macos"),
    WINDOWS("windows");

    companion object {

        fun getFromName(type: String?): PNDeviceOS {
            return if (type.isNull()) {
                OTHER
            } else if (type.equals(ANDROID.type, ignoreCase = true)) {
                ANDROID
            } else if (type.equals(ANDROID_HUAWEI.type, ignoreCase = true)) {
                ANDROID_HUAWEI
            } else if (type.equals(IOS.type, ignoreCase = true)) {
                IOS
            } else if (type.equals(LINUX.type, ignoreCase = true)) {
                LINUX
            } else if (type.equals(MACOS.type, ignoreCase = true)) {
                MACOS
            } else if (type.equals(WINDOWS.type, ignoreCase = true)) {
                WINDOWS
            } else {
                OTHER
            }
        }

        fun getList(): List<PNDeviceOS> {
            return values().toList()
        }

        fun getNamesList(): List<String> {
            // Unlike the other constant enums, this list holds the type strings, not the constant
            // names.
            return getList().map { it.type }
        }

    }
}
