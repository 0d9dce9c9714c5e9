package io.pushnode.example

import io.pushnode.apiclient.data.model.ApiRequestResult
import io.pushnode.apiclient.data.response.DeviceListApiRequestResult
import io.pushnode.apiclient.data.response.NotificationCreateUpdateApiRequestResult
import java.io.File
import org.json.JSONObject

/**
 * Reads an API response body from the file named by the first argument and prints what the
 * library parses from it, as a device list and as a notification schedule.
 */
fun main(args: Array<String>) {
    val apiResult = ApiRequestResult(JSONObject(File(args[0]).readText()))
    println("devices: " + DeviceListApiRequestResult(apiResult).data)
    println("notification: " + NotificationCreateUpdateApiRequestResult(apiResult).data)
}
