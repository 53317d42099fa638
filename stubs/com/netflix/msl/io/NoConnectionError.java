/* Stand-in for the outside MSL library's push-message logger handed to the messaging component (a type only). */
package com.netflix.msl.io;

public class NoConnectionError {
}
