/*
 * Resolves a display locale from a context and reports leaderboard request events to the Logger.
 * The companion function reads the context's configuration and returns its top-priority locale,
 * adjusted for Arabic. The instance methods turn request type, leaderboard name, response code or
 * failure status into Logger events. Every event carries the session agent's client session id, or
 * null without an agent.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context

import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.i.SessionAgent

import java.util.Locale

class ParseError(private val sessionAgent: SessionAgent?) : com.netflix.nfgsdk.internal.leaderboard.d.LeaderboardCl {

    companion object {
        @JvmStatic
        fun NetworkError(context: Context): Locale {
            val configuration = JSONException.NetworkError(context).resources.configuration

            val mainLocale = configuration.locales[0]
            // The check matches on the language prefix, so "en-US" is returned unchanged while
            // "ar-EG" goes on to become "ar-EG-u-nu-latn".
            if (!mainLocale.language.startsWith("ar", ignoreCase = true)) {
                return mainLocale
            }

            // Arabic locales are switched to Latin digits
            return Locale.forLanguageTag(mainLocale.toLanguageTag() + "-u-nu-latn")
        }
    }

    /**
     * Each leaderboard event carries the session agent's client session id, or null when none was given.
     */
    override fun logStarted(requestType: LeaderboardService, leaderboardName: String) {
        Logger.logEvent(LeaderboardEventStarted(leaderboardName, requestType, sessionAgent?.getClientSessionId()))
    }

    /**
     * The response code is logged exactly as the caller passes it.
     */
    override fun logCompleted(requestType: LeaderboardService, leaderboardName: String, responseCode: String) {
        Logger.logEvent(
            LeaderboardEventCompleted(leaderboardName, requestType, responseCode, sessionAgent?.getClientSessionId()))
    }

    /**
     * The status name, its value as text and the throwable's stack trace fill ErrorDetails; its
     * other two fields stay null.
     */
    override fun logFailed(status: LeaderboardStatus, throwable: Throwable) {
        Logger.logEvent(
            ErrorOccurred(
                ErrorType.leaderboardApi,
                ErrorDetails(status.name, status.value.toString(), null, Log.stackTraceOf(throwable), null),
                sessionAgent?.getClientSessionId()))
    }
}
