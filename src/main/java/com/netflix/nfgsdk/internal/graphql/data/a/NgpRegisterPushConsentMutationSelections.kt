/*
 * Describes the registerPushConsent mutation for Apollo: one argument named register holding a
 * nested pushDeviceInfo object, and a result of which only the infos list is read.
 * __successSelections is declared first so that __infosSelections can nest it. That list in turn
 * is the selection set of the top-level field, which is exposed as registerPushConsent. Every list
 * is built once, when the object loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.b.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.b.eventAdded

/**
 * Compiled selection set of the registerPushConsent mutation.
 */
object NgpRegisterPushConsentMutationSelections {
  /**
   * Each element of infos is read for its success flag alone; the flag is nullable, so callers
   * must tell a missing flag apart from false.
   */
  private val __successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = eventAdded.NetworkError.AuthFailureError()
    ).build()
  )

  /**
   * infos is a nullable list of objects, each with a nullable success flag.
   */
  private val __infosSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "infos",
      type = AddedMultipleContexs.ParseError.ParseError().list()
    ).selections(__successSelections).build()
  )

  /**
   * osType is a fixed literal, so this mutation always registers the device as ANDROID. The
   * appVersion variable fills both appVersion and uiVersion, so the two always match. Java callers
   * use NoConnectionError().
   */
  @JvmStatic
  @get:JvmName("NoConnectionError")
  val registerPushConsent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "registerPushConsent",
      type = GameSdkVersion.JSONException.AuthFailureError().notNull()
    ).arguments(listOf(
      CompiledArgument(
        name = "register",
        value = mapOf<String, Any>(
          "pushDeviceInfo" to mapOf<String, Any>(
            "deviceToken" to CompiledVariable("pushDeviceToken"),
            "osType" to "ANDROID",
            "appVersion" to CompiledVariable("appVersion"),
            "uiVersion" to CompiledVariable("appVersion")
          )
        )
      )
    )
    ).selections(__infosSelections).build()
  )
}
