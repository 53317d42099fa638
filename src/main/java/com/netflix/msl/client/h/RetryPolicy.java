package com.netflix.msl.client.h;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RetryPolicy implements com.android.volley.RetryPolicy {

	/**
	 * Throws IllegalStateException when the channel or its endpoints field is null, so
	 * getApiUrl() is reached only on a present field.
	 */
	public static void checkChannelUrl(com.netflix.msl.client.MslClient.Channel einfo) {
		if (einfo == null)
			throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
		if (einfo.endpoints == null)
			throw new IllegalStateException("MSL URL not known! This should NOT happen!");
		einfo.endpoints.getApiUrl();
	}

	public static Map<String, Object> toMap(final JSONObject data)
		throws JSONException
	{
		final Map<String, Object> realData = new HashMap<String, Object>();
		// Each value is converted recursively, so nested objects and arrays come back as Map and
		// List.
		final Iterator<String> iter = data.keys();
		while (iter.hasNext()) {
			final String key = iter.next();
			final Object rawVal = data.get(key);
			final Object val = unwrapValue(rawVal);
			realData.put(key, val);
		}
		return realData;
	}

	private static Object unwrapValue(final Object candidate)
		throws JSONException
	{
		// Checked by identity before the type tests: this exact instance becomes null, and values
		// of other types pass through unchanged.
		if (candidate == JSONObject.NULL)
			return null;
		else if (candidate instanceof JSONObject) {
			return toMap((JSONObject) candidate);
		} else if (candidate instanceof JSONArray) {
			return toList((JSONArray) candidate);
		} else
			return candidate;
	}

	@SuppressWarnings("unchecked")
	private static List toList(final JSONArray data)
		throws JSONException
	{
		final List realData = new ArrayList();
		for (int i=0; i<data.length(); ++i) {
			final Object candidate = data.get(i);
			final Object val = unwrapValue(candidate);
			realData.add(val);
		}
		return realData;
	}

	/** Request timeout in milliseconds. */
	private int timeoutMs;

	/** The maximum number of attempts. */
	private final int maxRetries;

	/** The backoff multiplier for the policy. */
	private final float backoffMultiplier;

	/** The current retry count. */
	private int retryCount;

	/**
	 * Creates a new retry policy using the default timeouts.
	 */
	public RetryPolicy() {
		this(2500);
	}

	/**
	 * Creates a new retry policy.
	 *
	 * @param initialTimeoutMs the initial timeout for the policy.
	 */
	public RetryPolicy(final int initialTimeoutMs) {
		this.timeoutMs = initialTimeoutMs;
		// The retry limit and multiplier stay fixed whatever initial timeout is given.
		this.maxRetries = 2;
		this.backoffMultiplier = 1.0F;
	}

	/**
	 * Returns the current timeout in [ms].
	 */
	@Override
	public int getCurrentTimeout() {
		return timeoutMs;
	}

	/**
	 * Returns the current retry count.
	 */
	@Override
	public int getCurrentRetryCount() {
		return retryCount;
	}

	/**
	 * Prepares for the next retry by applying a backoff to the timeout.
	 *
	 * @param error The error of the last attempt, thrown when no attempt remains.
	 */
	@Override
	public void retry(final VolleyError error) throws VolleyError {
		++retryCount;
		// With a multiplier of 1.0 the timeout doubles on each call, e.g. 2500, 5000, 10000; the
		// float product is narrowed back to int.
		timeoutMs += timeoutMs * backoffMultiplier;
		// The count rises before the check, so the first two calls return and the third rethrows,
		// allowing three attempts in all.
		final boolean hasAttemptRemaining = (retryCount <= maxRetries);
		if (!hasAttemptRemaining)
			throw error;
	}

	@Override
	public String toString() {
		return String.format(
				getClass().getSimpleName() + ": %d, %d / %d [%dms]",
				hashCode(), retryCount, maxRetries, timeoutMs
				);
	}
}
