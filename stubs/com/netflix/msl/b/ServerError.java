/* Stand-in for the outside MSL library's message debug context (a type only). */
package com.netflix.msl.b;

public interface ServerError {
}
