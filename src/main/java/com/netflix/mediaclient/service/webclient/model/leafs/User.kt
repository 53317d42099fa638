/*
 * Plain value pair that AccountData builds from the primary profile and prints in its own
 * toString.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

/** The account's primary user: its profile guid and name. */
class User(val profileGuid: String, val profileName: String?) {
    override fun toString(): String = "User{profileGuid='$profileGuid', profileName='$profileName'}"
}
