/* Stand-in for the outside MSL library's key-request data (a type only: the stand-in exchanges no keys). */
package com.netflix.msl.a;

public abstract class AuthFailureError {
}
