/* Stand-in for the outside MSL library's JSON value read as text. */
package com.netflix.msl.io;

public final class JsonText {
    private final String text;

    public JsonText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
