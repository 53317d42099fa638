package com.netflix.nfgsdk.internal.f

/**
 * Marks a getter of an InGameEvent that is not one of the event's fields.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class InGameIgnore
