package io.pushnode.android

object PushNode {
    /**
     * How much PushNodeLogger prints: nothing, debug and error messages, or error messages.
     */
    enum class LogLevel {
        NONE,
        DEBUG,
        ERROR
    }
}
