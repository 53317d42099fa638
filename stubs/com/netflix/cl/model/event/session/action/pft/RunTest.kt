/*
 * Stand-in for the client-logging library (outside code, not served): the session of a performance
 * test run.
 */
package com.netflix.cl.model.event.session.action.pft

import com.netflix.cl.model.AppView
import com.netflix.cl.model.Session
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.pft.RunType

class RunTest(
    view: AppView?,
    trackingInfo: TrackingInfo?,
    runType: RunType,
    runId: String?,
    scenario: String?,
    buildId: String?,
    command: String?
) : Session(
    "view" to view, "trackingInfo" to trackingInfo, "runType" to runType, "runId" to runId,
    "scenario" to scenario, "buildId" to buildId, "command" to command
)
