package com.netflix.msl.client.e;

public final class ErrorPair {

	/** First error. */
	private final NetworkError first;
	/** Second error, may be {@code null}. */
	private final NetworkError second;

	/**
	 * Create a new instance with the provided errors.
	 *
	 * @param first the first error.
	 * @param second the second error, may be {@code null}.
	 */
	public ErrorPair(final NetworkError first, final NetworkError second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * @return the first error.
	 */
	public final NetworkError getFirst() {
		return first;
	}

	/**
	 * @return the second error, may be {@code null}.
	 */
	public final NetworkError getSecond() {
		return second;
	}

	/**
	 * Find the error entry with a specific error code.
	 *
	 * @param code error code to find.
	 * @return the error or {@code null} if none is found.
	 */
	public final NetworkError find(NetworkError.NetworkError_2 code) {
		// The first error is checked first and must not be null, so when both errors carry the
		// code the first one is returned.
		if (first.JSONException() == code)
			return first;
		// A missing second error simply yields no match.
		if (second == null)
			return null;
		if (second.JSONException() == code)
			return second;
		return null;
	}
}
