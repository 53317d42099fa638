/* Stand-in for the outside MSL library's JSON tokenizer base: a parser and the value at its current token. */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public abstract class Logger {
    protected abstract JsonParser getParser();

    protected abstract Object readValue() throws IOException;
}
