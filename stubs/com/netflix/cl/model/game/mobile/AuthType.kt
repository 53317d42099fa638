/*
 * Stand-in for the client-logging library (outside code, not served): how a sign-in was tried.
 */
package com.netflix.cl.model.game.mobile

enum class AuthType { password, sso }
