/*
 * Reads and writes the allocateSyntheticTests result of AllocateSyntheticTestsMutation. Data
 * accepts a JSON null for the whole list through nullable(). Each element goes through
 * TestAdapter, which requires both integer fields, testId and cell. On write, the field order is
 * fixed: testId comes before cell.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation

/**
 * Response adapters of AllocateSyntheticTestsMutation.
 */
class AllocateSyntheticTestsMutation_ResponseAdapter {
  object Data : Adapter<AllocateSyntheticTestsMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("allocateSyntheticTests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTestsMutation.Data {
      var allocateSyntheticTests: List<AllocateSyntheticTestsMutation.AllocateSyntheticTest>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough, because TestAdapter reads straight through
          // and never rewinds; a null list gives Data(null).
          0 -> allocateSyntheticTests = TestAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing allocateSyntheticTests key also leaves the value null here, so the result is
      // Data(null) rather than an error.
      return AllocateSyntheticTestsMutation.Data(allocateSyntheticTests)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AllocateSyntheticTestsMutation.Data) {
      writer.name("allocateSyntheticTests")
      TestAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
    }
  }

  object TestAdapter : Adapter<AllocateSyntheticTestsMutation.AllocateSyntheticTest> {
    private val RESPONSE_NAMES: List<String> = listOf("testId", "cell")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTestsMutation.AllocateSyntheticTest {
      var testId: Int? = null
      var cell: Int? = null
      // Keys may arrive in either order; for {"cell": 2, "testId": 7}, cell is filled at index 1
      // and testId at index 0, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key is missing, its !! throws a NullPointerException, so one partial element
      // fails the whole parse.
      return AllocateSyntheticTestsMutation.AllocateSyntheticTest(testId!!, cell!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AllocateSyntheticTestsMutation.AllocateSyntheticTest) {
      writer.name("testId")
      IntAdapter.toJson(writer, customScalarAdapters, value.testId)
      writer.name("cell")
      IntAdapter.toJson(writer, customScalarAdapters, value.cell)
    }
  }
}
