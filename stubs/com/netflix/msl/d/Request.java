/* Stand-in for the outside MSL library's entity-authentication scheme: a name, one constant per scheme the sources name. */
package com.netflix.msl.d;

public class Request {
    public static final Request JSONException = new Request("DEVICE");
    public static final Request NoConnectionError = new Request("ASYMMETRIC_KEYS");
    public static final Request ParseError = new Request("APP");

    private final String name;

    /**
     * Unlike MSL's scheme constructor, this registers no name for lookup.
     */
    protected Request(String name) {
        this.name = name;
    }

    /** The scheme's name. */
    public final String ParseError() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
