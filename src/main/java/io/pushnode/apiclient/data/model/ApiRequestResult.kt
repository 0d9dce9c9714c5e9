package io.pushnode.apiclient.data.model

/**
 * The parsed JSON body of an API answer, such as a JSONObject; the response classes read it.
 */
data class ApiRequestResult(val result: Any?)
