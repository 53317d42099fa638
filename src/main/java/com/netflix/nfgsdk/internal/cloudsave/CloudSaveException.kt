/*
 * Exception that always pairs a message with a non-null underlying cause.
 */
package com.netflix.nfgsdk.internal.cloudsave

class CloudSaveException(
  message: String,
  throwable: Throwable
) : Exception(message, throwable)
