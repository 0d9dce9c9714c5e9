/*
 * Checks how PushNodeLogger's level and tag decide what reaches Android's log, reading entries
 * back through Robolectric's ShadowLog. The logger's settings are global, so resetLogger restores
 * NONE and no tag after each test.
 */
package io.pushnode.android.internal.util.logger

import android.util.Log
import io.pushnode.android.PushNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushNodeLoggerTest {

    @After
    fun resetLogger() {
        PushNodeLogger.logLevel = PushNode.LogLevel.NONE
        PushNodeLogger.tag = null
    }

    /**
     * Keeps only entries under the default tag or the custom one, as triples of priority, tag and
     * message.
     */
    private fun logged() = ShadowLog.getLogs().filter { it.tag in listOf("PushNodeLogger", "App") }
        .map { Triple(it.type, it.tag, it.msg) }

    @Test
    fun levelDecidesWhatIsLogged() {
        // At NONE nothing is written, even for a message passed with DEBUG.
        PushNodeLogger.log("silent", PushNode.LogLevel.DEBUG)
        assertEquals(emptyList<Any>(), logged())

        PushNodeLogger.logLevel = PushNode.LogLevel.DEBUG
        PushNodeLogger.log("hello")
        // A blank message writes nothing.
        PushNodeLogger.log("  ")
        // The custom tag applies to every later entry.
        PushNodeLogger.tag = "App"
        PushNodeLogger.log("tagged")
        PushNodeLogger.logLevel = PushNode.LogLevel.ERROR
        // With no level passed, the message is written at the logger's current level: DEBUG for
        // "hello" and ERROR here.
        PushNodeLogger.log("failed")
        assertEquals(
            listOf(
                Triple(Log.DEBUG, "PushNodeLogger", "hello"),
                Triple(Log.DEBUG, "App", "tagged"),
                Triple(Log.ERROR, "App", "failed"),
            ),
            logged()
        )
    }
}
