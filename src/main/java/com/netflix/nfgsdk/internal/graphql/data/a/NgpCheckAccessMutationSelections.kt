/*
 * Declares, as Apollo compiled selections, which fields are read from an ngpCheckAccess response.
 * Lists are declared leaf-first because object properties initialize top to bottom and each parent
 * list reads its children when it is built. The exposed top-level list passes gamerAccessToken and
 * ngpToken and selects __accessSelections. A granted access leads to an optional renewed token and
 * the limits branch, which ends in either a new ngpToken or a reason with an optional localized
 * string. A denial leads to an action and an optional localized string. All lists are built once,
 * and the same instances are returned on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.`$values`
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NGPAccessDeniedErrorAction
import com.netflix.nfgsdk.internal.graphql.data.b.logHandledException
import com.netflix.nfgsdk.internal.graphql.data.b.reInit
import com.netflix.nfgsdk.internal.graphql.data.b.reportOnDiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.b.resetSequence

/**
 * Compiled selection set of the ngpCheckAccess query.
 */
object NgpCheckAccessMutationSelections {
  /**
   * Leaf of the limits-exceeded branch; value is nullable, so a localized string object may arrive
   * without text. __localizedValueSelections has the same shape under the denial branch but is a
   * separate list, so editing one leaves the other unchanged.
   */
  private val __valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  /**
   * Selected inside the nullable renewedAccessToken. token is declared non-null, so when a renewed
   * token object is present its token string is expected as well.
   */
  private val __tokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = canSendEvent.JSONException.AuthFailureError().notNull()
    ).build()
  )

  /**
   * Read when limits are exceeded. Both reason and localizedString are nullable.
   */
  private val __reasonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = resetSequence.NetworkError.AuthFailureError()
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = reInit.ParseError.NetworkError()
    ).selections(__valueSelections).build()
  )

  /**
   * Taken when limits resolves to NGPLimits. ngpToken is declared non-null and shares its name
   * with the operation variable that the top-level field sends as ngpPlayToken.
   */
  private val __ngpTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpToken",
      type = canSendEvent.JSONException.AuthFailureError().notNull()
    ).build()
  )

  /**
   * limits resolves either to NGPLimits, which carries a new non-null ngpToken, or to
   * NGPLimitsExceededError.
   */
  private val __limitsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimits",
      possibleTypes = listOf("NGPLimits")
    ).selections(__ngpTokenSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimitsExceededError",
      possibleTypes = listOf("NGPLimitsExceededError")
    ).selections(__reasonSelections).build()
  )

  /**
   * renewedAccessToken may be null, while limits is always non-null.
   */
  private val __renewedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "renewedAccessToken",
      type = reportOnDiscreteEvent.AuthFailureError.JSONException()
    ).selections(__tokenSelections).build(),
    CompiledField.Builder(
      name = "limits",
      type = logHandledException.JSONException.NetworkError().notNull()
    ).selections(__limitsSelections).build()
  )

  /**
   * Same shape as __valueSelections, used under an access denial instead of a limits error.
   */
  private val __localizedValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = canSendEvent.JSONException.AuthFailureError()
    ).build()
  )

  /**
   * action is non-null on an access denial.
   */
  private val __actionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = NGPAccessDeniedErrorAction.JSONException.NoConnectionError().notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = reInit.ParseError.NetworkError()
    ).selections(__localizedValueSelections).build()
  )

  /**
   * __typename selects between the NGPAccess and NGPAccessDeniedError fragments.
   */
  private val __accessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = canSendEvent.JSONException.AuthFailureError().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccess",
      possibleTypes = listOf("NGPAccess")
    ).selections(__renewedSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccessDeniedError",
      possibleTypes = listOf("NGPAccessDeniedError")
    ).selections(__actionSelections).build()
  )

  /**
   * The ngpPlayToken argument reads the variable named ngpToken, so the operation's variable must
   * use that name rather than the argument's. Java callers reach this list through NetworkError().
   */
  @JvmStatic
  @get:JvmName("NetworkError")
  val checkAccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCheckAccess",
      type = `$values`.NetworkError.ParseError()
    ).arguments(listOf(
      CompiledArgument(
        name = "gamerAccessToken",
        value = CompiledVariable("gamerAccessToken")
      ),
      CompiledArgument(
        name = "ngpPlayToken",
        value = CompiledVariable("ngpToken")
      )
    )
    ).selections(__accessSelections).build()
  )
}
