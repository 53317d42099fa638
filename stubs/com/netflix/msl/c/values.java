/* Stand-in for the outside MSL library's crypto context (a type only: the stand-in has no cryptography). */
package com.netflix.msl.c;

public abstract class values {
}
