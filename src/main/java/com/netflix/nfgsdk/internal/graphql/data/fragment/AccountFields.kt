/*
 * Holds an account's owner id and its list of profiles as read from a GraphQL response fragment,
 * with value-based equals, hashCode and toString on the account and on each profile. Each Profile
 * pairs the response's __typename with its ProfileFields, so comparing two accounts reaches down
 * into every profile's fragment fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class AccountFields(
	val ownerGuid: String,
	val profiles: List<Profile>,
) : Fragment.Data {
	/**
	 * Equality is by value over both fields, so it stays consistent with hashCode.
	 */
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is AccountFields) return false

		if(ownerGuid != other.ownerGuid) return false
		// List equality compares Profile elements pairwise and in order.
		if(profiles != other.profiles) return false

		return true
	}

	override fun hashCode(): Int {
		// Combines the two field hashes with factor 31, so equal objects hash equally.
		return ownerGuid.hashCode() * 31 + profiles.hashCode()
	}

	override fun toString(): String {
		return "AccountFields(ownerGuid=$ownerGuid, profiles=$profiles)"
	}

	/**
	 * One entry of the profiles list: __typename and profileFields are both read from the same
	 * JSON object by ProfileAdapter, which rewinds after reading __typename.
	 */
	class Profile(
		val __typename: String,
		val profileFields: ProfileFields,
	) {
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Profile) return false

			if(__typename != other.__typename) return false
			if(profileFields != other.profileFields) return false

			return true
		}

		override fun hashCode(): Int {
			// Same 31-based combination as the outer class, e.g. hashes 2 and 5 give 2*31+5 = 67.
			return __typename.hashCode() * 31 + profileFields.hashCode()
		}

		override fun toString(): String {
			return "Profile(__typename=$__typename, profileFields=$profileFields)"
		}
	}
}
