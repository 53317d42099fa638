/* Stand-in for an outside MSL library type handed back for an MSL client (a type only). */
package com.netflix.msl.client.d;

public interface AuthFailureError {
}
