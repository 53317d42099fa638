package com.netflix.nfgsdk.internal.graphql.impl.request

/**
 * The header map of an Apollo request as it is handed to Volley: header name to value.
 */
class VolleyError : HashMap<String, String>()
