/* Stand-in for the outside MSL library's MSL store interface (the app's store implements it; a type only here). */
package com.netflix.msl.client.e;

public interface MslStore {
}
