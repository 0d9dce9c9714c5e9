/*
 * Compile-time constants naming the library and its build, the API endpoint, and flags for
 * production mode and console logging.
 */
package io.pushnode.apiclient.internal

internal object PNBuildConfig {
    internal const val LIB_NAME = "PushNodeApiClient"
    internal const val LIB_VERSION = "1.0.1"
    internal const val LIB_VERSION_HASH = "46670518"
    internal const val BUILD_TIME = 1729326463344L
    internal const val PRODUCTION = true
    internal const val PRINT_CONSOLE_LOGS = false
    internal const val API_URL = "https://api.service-host.example"
}
