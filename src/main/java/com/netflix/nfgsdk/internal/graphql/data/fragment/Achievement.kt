/*
 * Models one achievement from a GraphQL fragment: a name, an optional definition and a required
 * status. Each nested part carries the response's __typename next to the fragment it wraps,
 * AchievementDefinition or AchievementStatus. Equality and hashing are value-based at every level
 * and are delegated down to those fragments, so two achievements compare equal only when all of
 * their nested content does.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public class Achievement(
  public val name: String,
  public val definition: Definition?,
  public val status: Status,
) : Fragment.Data {
  /**
   * Equality is by value over all three fields, which keeps it consistent with hashCode.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Achievement) return false

    if (name != other.name) return false
    // definition is nullable; two null definitions count as equal.
    if (definition != other.definition) return false
    if (status != other.status) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = name.hashCode()
    // A null definition contributes 0, so instances with null definitions still hash alike. Result
    // is 31*(31*h(name) + h(definition)) + h(status).
    result = 31 * result + (definition?.hashCode() ?: 0)
    result = 31 * result + status.hashCode()
    return result
  }

  /**
   * Nested values print through their own toString, so the output includes the full definition and
   * status fragments, or null for a missing definition.
   */
  public override fun toString(): String =
      "Achievement(name=$name, definition=$definition, status=$status)"

  /**
   * Both fields take part in equality and hashing.
   */
  public class Definition(
    public val __typename: String,
    public val achievementDefinition: AchievementDefinition,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Definition) return false

      if (__typename != other.__typename) return false
      if (achievementDefinition != other.achievementDefinition) return false

      return true
    }

    public override fun hashCode(): Int {
      // Example: a __typename hash of 2 and an achievementDefinition hash of 5 give 31*2+5 = 67.
      var result = __typename.hashCode()
      result = 31 * result + achievementDefinition.hashCode()
      return result
    }

    public override fun toString(): String =
        "Definition(__typename=$__typename, achievementDefinition=$achievementDefinition)"
  }

  /**
   * Both fields take part in equality and hashing.
   */
  public class Status(
    public val __typename: String,
    public val achievementStatus: AchievementStatus,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Status) return false

      if (__typename != other.__typename) return false
      if (achievementStatus != other.achievementStatus) return false

      return true
    }

    public override fun hashCode(): Int {
      // Field order matters: swapping the two hashes gives a different result.
      var result = __typename.hashCode()
      result = 31 * result + achievementStatus.hashCode()
      return result
    }

    public override fun toString(): String =
        "Status(__typename=$__typename, achievementStatus=$achievementStatus)"
  }
}
