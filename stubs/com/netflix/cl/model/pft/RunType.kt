/*
 * Stand-in for the client-logging library (outside code, not served): the kind of a test run.
 */
package com.netflix.cl.model.pft

enum class RunType { development }
