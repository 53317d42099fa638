/*
 * Shared base for store classes: it keeps the client context and executor from a StoreConfig and
 * gives subclasses the app Context, its package name and the config's list of target URIs.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class BaseStore {
	private final StoreConfig config;
	protected final PlatformClientContext clientContext;
	protected final ExecutorService executor;

	public BaseStore(StoreConfig config) {
		this.clientContext = config.clientContext;
		this.executor = config.executor;
		this.config = config;
	}
	
	protected final Context getContext() {
		return clientContext.getContext();
	}
	
	protected final String packageName() {
		return clientContext.getContext().getPackageName();
	}
	
	/**
	 * Read from the config on each call, not cached here.
	 */
	protected final List<Uri> getUris() {
		return config.getUris();
	}
}
