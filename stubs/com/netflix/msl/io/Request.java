/* Stand-in for the outside MSL library's encoder factory: makes new MSL objects. */
package com.netflix.msl.io;

public class Request {
    /** A new, empty MSL object. */
    public TimeoutError ParseError() {
        return new TimeoutError();
    }
}
