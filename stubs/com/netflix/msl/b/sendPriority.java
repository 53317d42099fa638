/* Stand-in for the outside MSL library's message service-token builder (a type only). */
package com.netflix.msl.b;

public abstract class sendPriority {
}
