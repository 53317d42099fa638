/* Stand-in for the outside MSL library's message-context hook type (a type only). */
package com.netflix.msl.client.b;

public interface valueOf {
}
