/*
 * Identifies an app by id, numeric version and key. As a data class it compares and hashes by all
 * three.
 */
package com.netflix.nfgsdk.internal.h

data class AppId(val id: String, val version: Int, val key: String) {

    /**
     * Prints under the name AppId instead of the class name.
     */
    override fun toString(): String {
        return "AppId(id=$id, version=$version, key=$key)"
    }
}
