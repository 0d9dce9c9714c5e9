/*
 * Wraps an ApiRequestResult and parses the array under "data" in its JSON object result into a
 * list of PNDevice. The parse runs lazily on the first read of `data`, and its result is cached.
 * Any exception during the parse discards every device parsed so far and yields an empty list.
 * Equality and hash code depend only on the wrapped result, so they never force the parse.
 */
package io.pushnode.apiclient.data.response

import io.pushnode.apiclient.data.constants.PNDeviceOS
import io.pushnode.apiclient.data.constants.PNDeviceType
import io.pushnode.apiclient.data.model.ApiRequestResult
import io.pushnode.apiclient.data.model.PNDevice

import org.json.JSONArray
import org.json.JSONObject

class DeviceListApiRequestResult(private val apiResult: ApiRequestResult): BaseApiRequestResult(apiResult) {
    val data: List<PNDevice> by lazy {
        try {
            val list = mutableListOf<PNDevice>()
            // A result that is not a JSONObject, or one without a "data" array, leaves `array`
            // null and gives an empty list instead of an error.
            val jsonObject = apiResult.result as? JSONObject
            val array: JSONArray? = jsonObject?.optJSONArray("data")
            if(null != array){
                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    // Keys read with get* throw when they are missing or have the wrong type, so
                    // one bad item sends control to the catch and empties the whole list. Keys
                    // read with opt* fall back to an empty string or 0 instead.
                    val appId = item.getString("appId")
                    val nanoId = item.getString("nanoId")
                    val device = PNDevice(
                        appId = appId,
                        nanoId = nanoId,
                        email = item.optString("email"),
                        customUserId = item.optString("customUserId"),
                        os = PNDeviceOS.getFromName(item.getString("os")),
                        osVersion = item.optString("osVersion"),
                        osApi = item.optString("osApi"),
                        type = PNDeviceType.getFromName(item.getString("type")),
                        model = item.optString("model"),
                        manufacturer = item.optString("manufacturer"),
                        appVersion = item.optString("appVersion"),
                        appVersionCode = item.optInt("appVersionCode"),
                        sessionCount = item.optInt("sessionCount"),
                        country = item.optString("country"),
                        language = item.optString("language"),
                        timezone = item.optString("timezone"),
                        firstSession = item.optLong("firstSession"),
                        lastSession = item.optLong("lastSession"),
                        unRegisteredAt = item.optLong("unRegisteredAt"),
                        createdAt = item.getLong("createdAt"),
                        isRegistered = item.getBoolean("registered"),
                    )
                    list.add(device)
                }
            }
            return@lazy list
        } catch (e: Exception) {
            return@lazy emptyList()
        }
    }

    override fun toString(): String {
        // Reading `data` here runs the lazy parse if it has not run yet.
        return "DeviceListApiRequestResult(apiResult=$apiResult, list=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceListApiRequestResult

        if (apiResult != other.apiResult) return false

        return true
    }

    override fun hashCode(): Int {
        return apiResult.hashCode()
    }
}
