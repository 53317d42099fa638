/*
 * Converts the AccountFields fragment between JSON and objects. AccountFieldsAdapter reads
 * ownerGuid and the profiles array, handing each profile object to ProfileAdapter. ProfileAdapter
 * reads __typename, rewinds the reader to the start of that profile object and lets the
 * ProfileFields adapter read the whole object again. Writing follows the same path, putting each
 * profile's __typename and its fragment fields into one JSON object. AccountFieldsAdapter itself
 * neither opens nor closes an object, so its caller must be positioned inside one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Serves only as a namespace for the two adapter objects and holds no state.
 */
internal class AccountFieldsImpl_ResponseAdapter {

    object AccountFieldsAdapter : Adapter<AccountFields> {
        /**
         * The order here fixes what selectName returns: 0 for ownerGuid, 1 for profiles, which the
         * when branches below rely on.
         */
        private val RESPONSE_NAMES = listOf(
            "ownerGuid",
            "profiles"
        )

        /**
         * Keys may arrive in any order; each value is kept in a local and checked for presence
         * only after the loop ends.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
            var ownerGuid: String? = null
            var profiles: List<AccountFields.Profile>? = null

            // Reading stops once selectName returns anything other than 0 or 1.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each profile object so that ProfileAdapter can
                    // rewind within it; the list may be empty, but must be present.
                    1 -> profiles = ProfileAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The !! throws if ownerGuid or profiles was absent from the response.
            return AccountFields(
                ownerGuid = ownerGuid!!,
                profiles = profiles!!
            )
        }

        /**
         * Writes both keys into the caller's open object; the profiles array is written in list
         * order, one object per profile.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields) {
            writer.name("ownerGuid")
            StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
            writer.name("profiles")
            ProfileAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
        }
    }

    /**
     * Called here only through obj(true), so it always runs inside an opened, buffered profile
     * object, which is what allows the rewind below.
     */
    object ProfileAdapter : Adapter<AccountFields.Profile> {
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields.Profile {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This check gives a clear error for a missing __typename, rather than a bare
            // NullPointerException later.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found".toString())
            }

            // Go back to the start of the object so the fragment adapter can read all of its fields
            reader.rewind()
            // event is read from the same object after the rewind, so the fragment adapter also
            // sees __typename.
            val event = ProfileFieldsImpl_ResponseAdapter.ProfileFieldsAdapter.fromJson(reader, customScalarAdapters)
            // The check above has already ruled out null, so this !! cannot throw.
            return AccountFields.Profile(
                __typename = __typename!!,
                profileFields = event
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields.Profile) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same object as __typename, matching how fromJson
            // reads them.
            ProfileFieldsImpl_ResponseAdapter.ProfileFieldsAdapter.toJson(writer, customScalarAdapters, value.profileFields)
        }
    }
}
