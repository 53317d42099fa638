/* Stand-in for the outside MSL library's null crypto context (no cryptography). */
package com.netflix.msl.c;

public class ServerError extends values {
}
