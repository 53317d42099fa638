/*
 * Holds the LoginSuccess object type, built once on the first access to the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

/**
 * Successful login.
 */
public class LoginSuccess {
  public companion object NoConnectionError {
    /**
     * Although declared above type, it reads type only when called, after the companion has been
     * initialized.
     */
    fun ParseError() = type
    /**
     * Must equal the schema's type name exactly; the class name plays no part.
     */
    public val type: ObjectType = ObjectType(
      name = "LoginSuccess"
    )
  }
}
