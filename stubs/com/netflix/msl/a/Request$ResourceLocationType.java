/* Stand-in for the outside MSL library's DRM key-request data (a type only: the stand-in exchanges no keys). */
package com.netflix.msl.a;

public abstract class Request$ResourceLocationType extends AuthFailureError {
}
