package com.netflix.games

/**
 * Runs [block] with the three values only when none of them is null; otherwise returns null.
 */
inline fun <A : Any, B : Any, C : Any, R> safeLet(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
    if (a != null && b != null && c != null) block(a, b, c) else null
