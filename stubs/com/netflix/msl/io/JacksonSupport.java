/* Stand-in for the outside MSL library's shared Jackson factory. */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonFactory;

public enum JacksonSupport {
    INSTANCE;

    public final JsonFactory jsonFactory = new JsonFactory();
}
