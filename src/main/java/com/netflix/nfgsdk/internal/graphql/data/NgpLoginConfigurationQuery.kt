/*
 * Describes a GraphQL query with no variables that loads the settings for a login screen. These
 * are a flow key, optional reCAPTCHA settings, length and pattern limits for the login id and
 * password, a support phone number, and a list of countries with phone prefixes. Apollo sends the
 * companion's document, parses the reply into the nested data classes through the response
 * adapter, and uses rootField's selections for caching. Nullable properties stand for fields the
 * server may leave out, so callers must handle each one being null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.LoginConfiguration
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.NgpLoginConfigurationQuery_ResponseAdapter

class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = NgpLoginConfigurationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    GameTextLocale.NoConnectionError.JSONException()
  ).selections(LoginConfiguration.selections).build()

  /**
   * Both top-level fields are nullable on their own, so the configuration can be missing while
   * countries are present, or the reverse.
   */
  data class Data(
    val ngpLoginConfiguration: NgpLoginConfiguration?,
    val countries: List<Country>?
  ) : Query.Data

  data class NgpLoginConfiguration(
    val flowKey: String,
    val recaptchaConfiguration: RecaptchaConfiguration?,
    val userLoginId: UserLoginId?,
    val password: Password?,
    val customerSupport: CustomerSupport?
  )

  /**
   * siteKey and timeoutMs are non-null whenever this block exists; only the whole
   * recaptchaConfiguration can be absent.
   */
  data class RecaptchaConfiguration(
    val siteKey: String,
    val timeoutMs: Int
  )

  /**
   * Each limit may be null independently, for example a minLength of 6 with no maxLength, so a
   * missing bound should be skipped rather than read as zero.
   */
  data class UserLoginId(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?
  )

  data class Password(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?
  )

  data class CustomerSupport(
    val phoneNumber: String?
  )

  /**
   * Only code is guaranteed. The display name sits one level down in Name.value, and both Name and
   * that value may be null.
   */
  data class Country(
    val phoneCodePrefix: String?,
    val code: String,
    val name: Name?
  )

  data class Name(
    val value: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "4e0a49654df00ff68f883f79007b5163e6b6904eb10521eb5a00b3fc334b41f9"

    const val OPERATION_DOCUMENT: String =
        "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } customerSupport { phoneNumber } } countries { phoneCodePrefix code name { value } } }"

    const val OPERATION_NAME: String = "NgpLoginConfiguration"
  }
}
