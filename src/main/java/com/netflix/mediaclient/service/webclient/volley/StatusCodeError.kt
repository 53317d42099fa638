package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/**
 * A request's failure with the SDK's status code.
 */
class StatusCodeError(val statusCode: StatusCode, message: String) : VolleyError(message)
