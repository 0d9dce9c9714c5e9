/*
 * Writes messages to Logcat behind a global switch. A logLevel of NONE silences everything. Any
 * other logLevel lets each message's own level choose: Log.d for DEBUG, Log.e for ERROR. The
 * one-argument log passes logLevel itself as the message level.
 */
package io.pushnode.android.internal.util.logger

import android.util.Log
import io.pushnode.android.PushNode

internal object PushNodeLogger {

    private val defaultTag: String = "PushNodeLogger"

    internal var logLevel: PushNode.LogLevel = PushNode.LogLevel.NONE

    internal var tag: String? = null

    internal fun log(value: String) {
        return log(tag, value, logLevel)
    }

    internal fun log(value: String, level: PushNode.LogLevel) {
        return log(tag, value, level)
    }

    internal fun log(tag: String? = null, value: String, level: PushNode.LogLevel = PushNode.LogLevel.NONE) {

        if (logLevel == PushNode.LogLevel.NONE) return
        // Messages that are blank after trimming are dropped.
        if (value.trim().isEmpty()) return

        // The tag is chosen in order: the explicit argument, then the configured tag, then
        // defaultTag.
        val logTag = if (tag.isNullOrEmpty()) {
            if (PushNodeLogger.tag.isNullOrEmpty()) defaultTag
            else PushNodeLogger.tag ?: defaultTag
        } else {
            tag
        }

        // Levels other than DEBUG and ERROR print nothing, even when logging is enabled.
        if (level == PushNode.LogLevel.DEBUG) {
            Log.d(
                logTag,
                value
            )
        } else if (level == PushNode.LogLevel.ERROR) {
            Log.e(
                logTag,
                value
            )
        }
    }

}
