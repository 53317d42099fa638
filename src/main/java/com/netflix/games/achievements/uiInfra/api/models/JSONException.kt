package com.netflix.games.achievements.uiInfra.api.models

/**
 * An order the repository sorts achievements by; criteria are applied in the order given.
 */
interface JSONException {
    /** By status: unlocked ones before locked ones. */
    enum class ParseError : com.netflix.games.achievements.uiInfra.api.models.JSONException { ParseError }

    /** By unlock time: the latest unlocked first. */
    enum class JSONException : com.netflix.games.achievements.uiInfra.api.models.JSONException { ParseError }
}
