package com.netflix.mediaclient.service.msl

import android.content.Context

/**
 * The MSL store the MSL library keeps its tokens in; the plain MSL stand-in keeps none.
 */
class MslStoreImpl(context: Context) : com.netflix.msl.client.e.MslStore
