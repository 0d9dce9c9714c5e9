package io.pushnode.apiclient.data.response

import io.pushnode.apiclient.data.model.ApiRequestResult

/**
 * The base of the response classes; each keeps and parses the apiResult it is given.
 */
abstract class BaseApiRequestResult(@Suppress("UNUSED_PARAMETER") apiResult: ApiRequestResult)
