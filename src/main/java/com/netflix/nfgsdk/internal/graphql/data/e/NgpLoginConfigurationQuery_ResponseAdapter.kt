/*
 * Converts the JSON response of NgpLoginConfigurationQuery into its nested data classes and back.
 * Data reads the two top-level fields and hands them to ConfigurationAdapter and CountryAdapter.
 * ConfigurationAdapter hands its sections on to the recaptcha, user login id, password and
 * customer support adapters, and CountryAdapter hands its name on to NameAdapter. Every fromJson
 * starts its fields as null, loops over selectName until the object ends, then builds the class
 * and asserts only the required fields. Nested objects are wrapped in obj(), which opens and
 * closes the JSON object around the inner adapter, and in nullable(), which maps JSON null to
 * Kotlin null.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Response adapters of NgpLoginConfigurationQuery.
 */
class NgpLoginConfigurationQuery_ResponseAdapter {
  object Data : Adapter<NgpLoginConfigurationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLoginConfiguration", "countries")

    /**
     * Both top-level fields are optional, so an object that has neither key still yields
     * Data(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data {
      var ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
      var countries: List<NgpLoginConfigurationQuery.Country>? = null
      // Key indexes follow RESPONSE_NAMES: 0 is ngpLoginConfiguration and 1 is countries.
      // selectName skips any other key, and its -1 at the end of the object stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpLoginConfiguration = ConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out: obj() reads each element as an object, list()
          // reads the JSON array, and nullable() lets the whole array be null. nullable() covers
          // only the array, not its elements.
          1 -> countries = CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Data(ngpLoginConfiguration, countries)
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and null fields are written as JSON
     * null, so both keys always appear. The enclosing object is not opened or closed here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.Data) {
      writer.name("ngpLoginConfiguration")
      ConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
      writer.name("countries")
      CountryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.countries)
    }
  }

  object ConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.NgpLoginConfiguration> {
    private val RESPONSE_NAMES: List<String> = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "customerSupport")

    /**
     * flowKey is the only required field of the configuration. The four nested sections may each
     * be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.NgpLoginConfiguration {
      var flowKey: String? = null
      var recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
      var userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
      var password: NgpLoginConfigurationQuery.Password? = null
      var customerSupport: NgpLoginConfigurationQuery.CustomerSupport? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used here, not the nullable variant, so a JSON null for flowKey is
          // rejected instead of being stored.
          0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> recaptchaConfiguration = RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> userLoginId = UserLoginIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> password = PasswordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> customerSupport = CustomerSupportAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object that holds only flowKey "abc" yields NgpLoginConfiguration("abc", null,
      // null, null, null). An object without flowKey throws a NullPointerException at the
      // assertion.
      return NgpLoginConfigurationQuery.NgpLoginConfiguration(flowKey!!, recaptchaConfiguration, userLoginId, password, customerSupport)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.NgpLoginConfiguration) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
      writer.name("userLoginId")
      UserLoginIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
      writer.name("password")
      PasswordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("customerSupport")
      CustomerSupportAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerSupport)
    }
  }

  object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
    private val RESPONSE_NAMES: List<String> = listOf("siteKey", "timeoutMs")

    /**
     * siteKey and timeoutMs are both required. A recaptcha section that lacks either key fails at
     * the assertions below instead of yielding a partial object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.RecaptchaConfiguration {
      var siteKey: String? = null
      var timeoutMs: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter is used for timeoutMs, so the value must be a non-null JSON number.
          1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.RecaptchaConfiguration(siteKey!!, timeoutMs!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.RecaptchaConfiguration) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
  }

  object UserLoginIdAdapter : Adapter<NgpLoginConfigurationQuery.UserLoginId> {
    private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")

    /**
     * Every field of this section is nullable, so an empty object yields UserLoginId(null, null,
     * null). The bounds and the pattern are stored exactly as received.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.UserLoginId {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.UserLoginId(minLength, maxLength, validationPattern)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.UserLoginId) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Reads the same three keys as UserLoginIdAdapter into the separate Password type. The two
   * adapters share no code, so a change to one does not carry over to the other.
   */
  object PasswordAdapter : Adapter<NgpLoginConfigurationQuery.Password> {
    private val RESPONSE_NAMES: List<String> = listOf("minLength", "maxLength", "validationPattern")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Password {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Password(minLength, maxLength, validationPattern)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.Password) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  object CustomerSupportAdapter : Adapter<NgpLoginConfigurationQuery.CustomerSupport> {
    private val RESPONSE_NAMES: List<String> = listOf("phoneNumber")

    /**
     * phoneNumber is optional: a missing key and an explicit null both give CustomerSupport(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.CustomerSupport {
      var phoneNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.CustomerSupport(phoneNumber)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.CustomerSupport) {
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }

  object CountryAdapter : Adapter<NgpLoginConfigurationQuery.Country> {
    private val RESPONSE_NAMES: List<String> = listOf("phoneCodePrefix", "code", "name")

    /**
     * Only code is required; phoneCodePrefix and name may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Country {
      var phoneCodePrefix: String? = null
      var code: String? = null
      var name: NgpLoginConfigurationQuery.Name? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is a nested object with its own value field, so it is read through NameAdapter
          // and not as a plain string.
          2 -> name = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object {"code": "FR"} yields Country(null, "FR", null). An object without code
      // throws at the assertion.
      return NgpLoginConfigurationQuery.Country(phoneCodePrefix, code!!, name)
    }

    /**
     * Keys are written in the fixed order phoneCodePrefix, code, name, and null fields are written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.Country) {
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
    }
  }

  object NameAdapter : Adapter<NgpLoginConfigurationQuery.Name> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * value is nullable, so an empty name object produces a Name whose value is null. That case
     * differs from Country.name itself being null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Name {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Name(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpLoginConfigurationQuery.Name) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
