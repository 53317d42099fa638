/*
 * Turns the profile fragment's JSON into ProfileFields and back, with one adapter per object in
 * the tree. ProfileFieldsAdapter walks the top-level fields and hands each nested object to its
 * own Adapter, wrapped in obj(), which opens and closes that object's braces, and in nullable(),
 * which maps JSON null to a Kotlin null. The two polymorphic objects go through
 * ConfigurationAdapter and HandleConfigurationAdapter, which read __typename first, rewind, and
 * let each matching branch adapter read the same object again; obj(true) buffers those objects so
 * the rewind has something to return to. Every fromJson accepts fields in any order, while every
 * toJson writes them in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields.PublicIdentityConfiguration
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields.PublicIdentityConfiguration.OnUPIConfiguration.HandleConfiguration

/**
 * Adapters of the profileFields fragment . The fragment's fields are read from and
 * written into the object that the caller has opened.
 */
class ProfileFieldsImpl_ResponseAdapter {
  /**
   * Unlike the other objects here it does not implement Adapter, so it cannot be wrapped by obj(),
   * and callers call fromJson and toJson on it directly.
   */
  object ProfileFieldsAdapter {
    /**
     * Each name's position is the number selectName returns and the when in fromJson matches on,
     * so reordering this list without renumbering the branches would store values in the wrong
     * variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("guid", "userId", "name", "isAccountOwner", "isKids",
        "isPinLocked", "primaryLanguage", "avatar", "publicIdentity", "publicIdentityConfiguration")

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields {
      var guid: String? = null
      var userId: String? = null
      var name: String? = null
      var isAccountOwner: Boolean? = null
      var isKids: Boolean? = null
      var isPinLocked: Boolean? = null
      var primaryLanguage: String? = null
      var avatar: ProfileFields.Avatar? = null
      var publicIdentity: ProfileFields.PublicIdentity? = null
      var publicIdentityConfiguration: PublicIdentityConfiguration? = null
      // Each pass consumes one recognised name and its value; selectName skips names not in
      // RESPONSE_NAMES, and once the object has no more names its result matches no branch and
      // else leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // For JSON null the result is null; for an object, obj() steps into it and AvatarAdapter
          // reads its fields.
          7 -> avatar = AvatarAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because ConfigurationAdapter rewinds the reader to re-read
          // this object once per type condition.
          9 -> publicIdentityConfiguration = ConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on guid and userId throws NullPointerException when either name never appeared;
      // every other field simply stays null when absent.
      return ProfileFields(guid!!, userId!!, name, isAccountOwner, isKids, isPinLocked, primaryLanguage, avatar,
          publicIdentity, publicIdentityConfiguration)
    }

    /**
     * Writes all ten names every time, with null properties written as JSON null rather than
     * omitted, so fromJson on the output sees every field.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileFields) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isAccountOwner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
      writer.name("isKids")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
      writer.name("isPinLocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
      writer.name("primaryLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
      writer.name("avatar")
      AvatarAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      writer.name("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
      writer.name("publicIdentityConfiguration")
      ConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
    }
  }

  object AvatarAdapter : Adapter<ProfileFields.Avatar> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.Avatar {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without "url" still yields an Avatar, with url null.
      return ProfileFields.Avatar(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileFields.Avatar) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object PublicIdentityAdapter : Adapter<ProfileFields.PublicIdentity> {
    private val RESPONSE_NAMES: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentity {
      var handle: ProfileFields.PublicIdentity.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null handle leaves handle null; an object goes to HandleAdapter.
          0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFields.PublicIdentity(handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileFields.PublicIdentity) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<ProfileFields.PublicIdentity.Handle> {
    private val RESPONSE_NAMES: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.PublicIdentity.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFields.PublicIdentity.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileFields.PublicIdentity.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads __typename, then rewinds once for each type condition of publicIdentityConfiguration.
   */
  object ConfigurationAdapter : Adapter<PublicIdentityConfiguration> {
    /**
     * Only __typename is listed, so the first pass skips every branch field and just finds the
     * type name.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentityConfiguration {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object with no __typename fails here with IllegalStateException and the message below,
      // before any branch is read.
      check(__typename != null) { "__typename was not found" }
      // Goes back to the start of the buffered object, so UPIConfigurationAdapter sees the fields
      // the first pass skipped.
      reader.rewind()
      // possibleTypes(...).evaluate is true when __typename names that type; for example
      // {"__typename": "FeatureUnavailable", "reason": "r"} gives onUPIConfiguration null here and
      // an OnFeatureUnavailable with reason "r" two lines down.
      val onUPIConfiguration = if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.variables(), __typename)) UPIConfigurationAdapter.fromJson(reader, customScalarAdapters) else null
      // Rewinds again because the previous branch adapter may have moved the reader through the
      // object.
      reader.rewind()
      val onFeatureUnavailable = if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.variables(), __typename)) FeatureUnavailableAdapter.fromJson(reader, customScalarAdapters) else null
      return PublicIdentityConfiguration(__typename, onUPIConfiguration, onFeatureUnavailable)
    }

    /**
     * Branch fields are written flat into the same object after __typename, with no name of their
     * own, which is the shape fromJson expects; with both branches null only __typename is
     * written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PublicIdentityConfiguration) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPIConfiguration?.let { UPIConfigurationAdapter.toJson(writer, customScalarAdapters, it) }
      value.onFeatureUnavailable?.let { FeatureUnavailableAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object UPIConfigurationAdapter : Adapter<PublicIdentityConfiguration.OnUPIConfiguration> {
    private val RESPONSE_NAMES: List<String> = listOf("handleConfiguration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentityConfiguration.OnUPIConfiguration {
      var handleConfiguration: HandleConfiguration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) for the same reason as publicIdentityConfiguration:
          // HandleConfigurationAdapter rewinds within this object.
          0 -> handleConfiguration = HandleConfigurationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublicIdentityConfiguration.OnUPIConfiguration(handleConfiguration)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PublicIdentityConfiguration.OnUPIConfiguration) {
      writer.name("handleConfiguration")
      HandleConfigurationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.handleConfiguration)
    }
  }

  object HandleConfigurationAdapter : Adapter<HandleConfiguration> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-phase read as ConfigurationAdapter: find __typename, then rewind before each branch
     * so UPIHandleConfigurationAdapter and ConfigurationUnavailableAdapter each start from the
     * object's first field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleConfiguration {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val onUPIHandleConfiguration = if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.variables(), __typename)) UPIHandleConfigurationAdapter.fromJson(reader, customScalarAdapters) else null
      reader.rewind()
      val onFeatureConfigurationUnavailable = if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.variables(), __typename)) ConfigurationUnavailableAdapter.fromJson(reader, customScalarAdapters) else null
      return HandleConfiguration(__typename, onUPIHandleConfiguration, onFeatureConfigurationUnavailable)
    }

    /**
     * Writes __typename and then the present branch's fields flat, mirroring
     * ConfigurationAdapter.toJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: HandleConfiguration) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPIHandleConfiguration?.let { UPIHandleConfigurationAdapter.toJson(writer, customScalarAdapters, it) }
      value.onFeatureConfigurationUnavailable?.let { ConfigurationUnavailableAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object UPIHandleConfigurationAdapter : Adapter<HandleConfiguration.OnUPIHandleConfiguration> {
    private val RESPONSE_NAMES: List<String> = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleConfiguration.OnUPIHandleConfiguration {
      var handleMinLength: Int? = null
      var handleMaxLength: Int? = null
      var handlePattern: String? = null
      var isHandleRequired: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read with the non-null BooleanAdapter, matching the non-null isHandleRequired
          // property.
          3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isHandleRequired!! throws NullPointerException when the name never appeared, while absent
      // lengths or pattern stay null.
      return HandleConfiguration.OnUPIHandleConfiguration(handleMinLength, handleMaxLength, handlePattern, isHandleRequired!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: HandleConfiguration.OnUPIHandleConfiguration) {
      writer.name("handleMinLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
      writer.name("handleMaxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
      writer.name("handlePattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
      writer.name("isHandleRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
    }
  }

  /**
   * Reads only "reason", absent or null giving a null reason; same logic as
   * FeatureUnavailableAdapter but producing HandleConfiguration.OnFeatureConfigurationUnavailable.
   */
  object ConfigurationUnavailableAdapter : Adapter<HandleConfiguration.OnFeatureConfigurationUnavailable> {
    private val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleConfiguration.OnFeatureConfigurationUnavailable {
      var reason: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HandleConfiguration.OnFeatureConfigurationUnavailable(reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: HandleConfiguration.OnFeatureConfigurationUnavailable) {
      writer.name("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Reads only "reason" into PublicIdentityConfiguration.OnFeatureUnavailable; reached only when
   * __typename matched FeatureUnavailable.
   */
  object FeatureUnavailableAdapter : Adapter<PublicIdentityConfiguration.OnFeatureUnavailable> {
    private val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentityConfiguration.OnFeatureUnavailable {
      var reason: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublicIdentityConfiguration.OnFeatureUnavailable(reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PublicIdentityConfiguration.OnFeatureUnavailable) {
      writer.name("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
