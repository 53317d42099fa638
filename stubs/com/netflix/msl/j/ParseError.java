/* Stand-in for the outside MSL library's user-authentication data (a type only). */
package com.netflix.msl.j;

public abstract class ParseError {
}
