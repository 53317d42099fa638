package com.netflix.nfgsdk.internal.stats.d

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.stats.db.Stat

class ParseError {
    companion object {

        private var workflow: JSONException? = null

        fun NoConnectionError(): JSONException? = workflow

        /**
         * Returns the stored workflow when one is set, ignoring the arguments; otherwise builds a
         * new NetworkError for these stats.
         */
        fun AuthFailureError(
            userAgent: UserAgent,
            statList: List<Stat>,
            profileGuid: String?,
        ): JSONException {
            if (NoConnectionError() != null) {
                return NoConnectionError() as JSONException
            }
            return NetworkError(userAgent, statList, profileGuid)
        }
    }
}
