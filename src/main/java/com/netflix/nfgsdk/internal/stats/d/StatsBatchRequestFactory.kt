/*
 * Hands out the StatsBatchRequest used to send stats. A request held in the companion's private
 * workflow field takes precedence. A new SubmitStatsBatchRequest is built from the user agent,
 * stats and profile guid only when that field is null.
 */
package com.netflix.nfgsdk.internal.stats.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat

class StatsBatchRequestFactory {
    companion object {

        private var workflow: StatsBatchRequest? = null

        fun NoConnectionError(): StatsBatchRequest? = workflow

        /**
         * Returns the stored workflow when one is set, ignoring the arguments; otherwise builds a
         * new SubmitStatsBatchRequest for these stats.
         */
        fun create(
            userAgent: UserAgent,
            statList: List<Stat>,
            profileGuid: String?,
        ): StatsBatchRequest {
            if (NoConnectionError() != null) {
                return NoConnectionError() as StatsBatchRequest
            }
            return SubmitStatsBatchRequest(userAgent, statList, profileGuid)
        }
    }
}
