/*
 * Holds an account's owner guid and its profiles, mapped once from the GraphQL profile fragments,
 * and derives the primary user from the first profile flagged primary. Both values are fixed at
 * construction, while primaryProfile scans the list again on each call.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

class AccountData(
    val ownerGuid: String,
    profiles: List<AccountFields.Profile>,
) {
    /**
     * Keep this above user: initializers run in order, and primaryProfile reads this value.
     */
    val userProfiles: List<UserProfile>? =
        com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper.toUserProfiles(profiles)

    /**
     * Set once at construction; null when no profile is flagged primary.
     */
    val user: User? = primaryProfile()?.let {
        User(
            it.profileGuid,
            it.profileName,
        )
    }

    fun primaryProfile(): UserProfile? {
        val list = userProfiles
        // A null or empty list yields no primary profile.
        return if (!list.isNullOrEmpty()) {
            // With two profiles flagged primary, the first in the server's order wins.
            list.firstOrNull { it.isPrimaryProfile }
        } else {
            null
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AccountData{")
            .append("ownerGuid='").append(ownerGuid).append("'")
            .append(", user=").append(user)
            .append(", userProfiles=[\n")
        // The mapper always returns a list, so the assertion holds here; each profile is printed
        // on its own line followed by a comma.
        userProfiles!!.forEach {
            sb.append(it).append(",\n")
        }
        sb.append("]}")
        return sb.toString()
    }
}
