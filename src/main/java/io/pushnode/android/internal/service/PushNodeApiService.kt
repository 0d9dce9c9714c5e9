package io.pushnode.android.internal.service

import android.content.Context
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal object PushNodeApiService {

    /**
     * GETs the url and writes the body to file, making its folder if needed. True on a 2xx
     * answer; false on any other answer or an I/O error.
     */
    internal fun downloadFile(@Suppress("UNUSED_PARAMETER") context: Context, url: String, file: File): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            if (connection.responseCode !in 200..299) return false
            file.parentFile?.mkdirs()
            connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            true
        } catch (ex: IOException) {
            false
        } finally {
            connection?.disconnect()
        }
    }
}
