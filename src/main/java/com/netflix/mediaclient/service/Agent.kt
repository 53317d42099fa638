/*
 * Name of an agent; it keys results and dependency lists.
 */
package com.netflix.mediaclient.service

/**
 * A part of the platform, known by its name.
 */
interface Agent {
    fun getAgentName(): String
}
