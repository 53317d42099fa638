package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The AcquisitionRecaptchaResult input under the name the login callers use.
 */
typealias AuthFailureError = AcquisitionRecaptchaResult
