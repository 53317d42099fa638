/*
 * Mutation.type() returns getSession.type; nothing else is defined here.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * The schema's root types as the readable operations name them.
 */
class Types {
  class Mutation {
    companion object {
      fun type() = getSession.type
    }
  }
}
