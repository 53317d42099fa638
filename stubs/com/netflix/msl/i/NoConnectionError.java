/* Stand-in for the outside MSL library's MSL context (a type only). */
package com.netflix.msl.i;

public abstract class NoConnectionError {
}
