/*
 * Declares the Apollo object type descriptor for FeatureConfigurationUnavailable, with no accessor
 * function beside the property.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class VolleyError {
    companion object {
        val type: ObjectType = ObjectType(
            name = "FeatureConfigurationUnavailable"
        )
    }
}
