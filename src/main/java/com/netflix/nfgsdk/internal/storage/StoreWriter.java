/*
 * Writes one serialized value under a named key to each URI from the config, off the caller's
 * thread. write() queues a task that serializes the value once and then queues one update per URI,
 * so every URI receives the same string.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import com.netflix.mediaclient.Log;

public abstract class StoreWriter<T> extends BaseStore {
	private T val;
	
	protected abstract String serialize(T val);
	protected abstract String storeName();

	public StoreWriter(StoreConfig config, T val) {
		super(config);
		this.val = val;
	}
	
	public final void write() {
		executor.execute(() -> writeAll());
	}
	
	private void writeAll() {
		final String name = storeName();
		final String data = serialize(val);
		
		for (Uri uri: getUris()) {
			executor.execute(() -> writeToUri(uri, name, data));
		}
	}

	private void writeToUri(Uri uri, String name, String data) {
		ContentValues cv = new ContentValues();
		cv.put(name, data);
		
		int result = -1;
		
		// If no provider answers for the URI, the client is null and update throws; the catch then
		// leaves result at -1, which the log line reports.
		try (ContentProviderClient client = getContext().getContentResolver().acquireUnstableContentProviderClient(uri)) {
			result = client.update(uri, cv, null, null);
		} catch(Exception e) {
			// swallow!
		}
		
		if (Log.isLoggable()) {
			Log.d("nf_ngpStoreWrite", "writeStore thread=%s store=%s caller=%s uri=%s data=%s result=%d",
					Thread.currentThread().getName(), storeName(), packageName(), uri, data, result);
		}
	}
}
