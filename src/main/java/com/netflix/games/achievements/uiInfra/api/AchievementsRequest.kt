package com.netflix.games.achievements.uiInfra.api

/** What the repository's achievement flow is asked for: the sort criteria, first one first. */
class AchievementsRequest(val sortOrders: List<com.netflix.games.achievements.uiInfra.api.models.JSONException>)
