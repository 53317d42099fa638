/* Stand-in for the outside MSL library's encoder format (a type only). */
package com.netflix.msl.io;

public interface VolleyError {
}
