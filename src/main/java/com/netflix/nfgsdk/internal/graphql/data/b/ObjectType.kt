/*
 * type() returns Logger.idType. Files in this package import Apollo's ObjectType explicitly, and
 * that import takes precedence over this same-named class.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The ID scalar under the name the profile-switch selections use.
 */
class ObjectType {
  companion object {
    fun type() = Logger.idType
  }
}
