/*
 * Maps GraphQL account fragments into AccountData and each profile fragment into a UserProfile.
 * Nullable flags become false unless they are exactly true, and a handle configuration is built
 * only when its limits and pattern are all present.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/** Turns the account the sign-in operations return into the account data and profiles. */
object AccountDataMapper {
    fun toAccountData(account: AccountFields): AccountData = AccountData(account.ownerGuid, account.profiles)

    fun toUserProfiles(profiles: List<AccountFields.Profile>): List<UserProfile> = profiles.map { it.profileFields }.map {
        // Each step of this path may be null, so handle is null unless the profile carries a UPI
        // handle configuration.
        val handle = it.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration?.onUPIHandleConfiguration
        // isAccountOwner fills the primaryProfile slot, and the gamer access token is always
        // passed as null.
        UserProfile(
            it.guid, it.name, it.isAccountOwner == true, it.isKids == true, it.isPinLocked == true,
            it.primaryLanguage, it.avatar?.url, it.publicIdentity?.handle?.fullHandle,
            handle?.let { h ->
                if (h.handleMinLength == null || h.handleMaxLength == null || h.handlePattern == null) null
                else HandleConfiguration(h.handleMinLength, h.handleMaxLength, h.handlePattern, h.isHandleRequired)
            },
            null, it.userId
        )
    }
}
