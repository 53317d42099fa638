/*
 * Converts Achievement fragments between JSON and objects. AchievementAdapter reads name,
 * definition and status from the caller's open object, passing the nested objects to
 * DefinitionAdapter and StatusAdapter through obj(true), which buffers them. Each of those reads
 * __typename, rewinds to the start of its buffered object and hands the whole object to
 * ReferenceAdapter or to the AchievementStatus adapter, then pairs the type name with the result.
 * Writing mirrors this, placing __typename and the fragment's fields into one object per nested
 * part.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapters for ResourceLocation and its nested definition and status objects.
 */
class AchievementImpl_ResponseAdapter {
  /**
   * name and status must be present; definition may be absent or JSON null.
   */
  public object AchievementAdapter : Adapter<Achievement> {
    /**
     * Index order fixes the when branches below: 0 is name, 1 is definition, 2 is status.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "definition",
        "status"
    )

    /**
     * Keys may come in any order; each is stored in a local and only checked for presence after
     * the loop.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Achievement {
      var name: String? = null
      var definition: Achievement.Definition? = null
      var status: Achievement.Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() is outermost, so a JSON null yields null before any object is opened.
          // obj(true) buffers the object so DefinitionAdapter can rewind inside it.
          1 -> definition = DefinitionAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> status = StatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing name or status throws NullPointerException here.
      return Achievement(
          name = name!!,
          definition = definition,
          status = status!!
      )
    }

    /**
     * Writes into the caller's open object; because nullable() wraps the object adapter, a null
     * definition is written as JSON null, so the definition key is always present in the output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Achievement
    ): Unit {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("definition")
      DefinitionAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.definition)
      writer.name("status")
      StatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.status)

    }
  }

  /**
   * Unlike StatusResult, there is no type check: reference is read for every __typename.
   */
  public object DefinitionAdapter : Adapter<Achievement.Definition> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Relies on the buffered object opened by obj(true) in AchievementAdapter; the rewind below
     * goes back to the start of that object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Achievement.Definition {
      var typename: String? = null
      var reference: AchievementDefinition? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check smart-casts typename to String, so it is passed to the constructor below without !!.
      check(typename != null) {
        "__typename was not found"
      }

      // Rewinding lets ReferenceAdapter read the same object from its start after __typename was
      // consumed.
      reader.rewind()
      reference = ReferenceAdapter.fromJson(reader, customScalarAdapters)

      return Achievement.Definition(
          __typename = typename,
          achievementDefinition = reference
      )
    }

    /**
     * The object around these fields is opened and closed by obj(true) in
     * AchievementAdapter.toJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Achievement.Definition
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Reference fields go into the same object as __typename, without a field name of their own.
      ReferenceAdapter.toJson(writer, customScalarAdapters, value.achievementDefinition)
    }
  }

  /**
   * Both the __typename read here and the one AchievementStatusAdapter reads after the rewind come
   * from the same JSON key, so Achievement.Status holds that value twice.
   */
  public object StatusAdapter : Adapter<Achievement.Status> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Same pattern as DefinitionAdapter: error is always read from the rewound object, whatever
     * the type.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Achievement.Status {
      var typename: String? = null
      var error: AchievementStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(typename != null) {
        "__typename was not found"
      }
      // The loop consumed __typename, and AchievementStatusAdapter must read it again to choose
      // its fragment, so the reader goes back to the object's first field.
      reader.rewind()
      error = AchievementStatusImpl_ResponseAdapter.AchievementStatusAdapter.fromJson(reader, customScalarAdapters)
      return Achievement.Status(
          __typename = typename,
          achievementStatus = error
      )
    }

    /**
     * Both this adapter and AchievementStatusAdapter write a __typename key, so the written status
     * object carries that name twice, once from each level.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Achievement.Status
    ): Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AchievementStatusImpl_ResponseAdapter.AchievementStatusAdapter.toJson(writer, customScalarAdapters, value.achievementStatus)
    }
  }
}
