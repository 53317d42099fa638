/* Stand-in for the outside MSL library's internal (unchecked) exception. */
package com.netflix.msl;

public class MslInternalException extends RuntimeException {
    public MslInternalException(String message) {
        super(message);
    }
}
