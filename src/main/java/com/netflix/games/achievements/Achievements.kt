package com.netflix.games.achievements

/**
 * Achievements component.
 */
interface Achievements
