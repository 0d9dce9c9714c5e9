/*
 * Carries one device as the API describes it. It holds app and user ids, OS and hardware details,
 * app version, locale, session counts, Long timestamps and a registration flag; every field is
 * non-null.
 */
package io.pushnode.apiclient.data.model

import io.pushnode.apiclient.data.constants.PNDeviceOS
import io.pushnode.apiclient.data.constants.PNDeviceType

data class PNDevice(
    val appId: String,
    val nanoId: String,
    val email: String,
    val customUserId: String,
    val os: PNDeviceOS,
    val osVersion: String,
    val osApi: String,
    val type: PNDeviceType,
    val model: String,
    val manufacturer: String,
    val appVersion: String,
    val appVersionCode: Int,
    val sessionCount: Int,
    val country: String,
    val language: String,
    val timezone: String,
    val firstSession: Long,
    val lastSession: Long,
    val unRegisteredAt: Long,
    val createdAt: Long,
    val isRegistered: Boolean,
)
