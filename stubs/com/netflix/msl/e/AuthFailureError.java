/* Stand-in for the outside MSL library's device-support type the device context loads (a type only). */
package com.netflix.msl.e;

public interface AuthFailureError {
}
