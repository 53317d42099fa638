package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonParser.Feature;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>A Jackson JSON Parser wrapper.</p>
 *
 * <p>Values are read as text and returned as {@link JsonText} objects.</p>
 */
public final class JsonParserWrapper extends Logger {
    /**
     * Create a Jackson JSON parser wrapper for the provided byte array.
     * 
     * @param bytes JSON data.
     * @throws MslEncoderParseException if the JSON parser cannot be
     *         constructed.
     */
    public JsonParserWrapper(final byte[] bytes) throws MslEncoderParseException {
        try {
            parser = JacksonSupport.INSTANCE.jsonFactory.createParser(bytes);
            // Jackson rejects single-quoted strings and names by default; setting this before any
            // token is read lets such input parse.
            parser.configure(Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            // Callers see only the encoder's parse exception, never a raw IOException.
            throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
        }
    }
    
    /**
     * Create a Jackson JSON parser wrapper for the provided input stream.
     * 
     * @param inputstream JSON data.
     * @throws MslEncoderParseException if the JSON parser cannot be
     *         constructed.
     */
    public JsonParserWrapper(final InputStream inputstream) throws MslEncoderParseException {
        try {
            parser = JacksonSupport.INSTANCE.jsonFactory.createParser(inputstream);
            // Kept identical to the byte-array constructor so both sources accept the same input.
            parser.configure(Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.netflix.msl.io.Logger#getParser()
     */
    @Override
    protected final JsonParser getParser() {
        return parser;
    }
    
    /* (non-Javadoc)
     * @see com.netflix.msl.io.Logger#readValue()
     */
    @Override
    protected final Object readValue() throws IOException {
        // getText returns the current token's text whatever its type, so numbers and booleans also
        // arrive as strings; conversion is left to whoever reads the JsonText.
        final String value = parser.getText();
        return new JsonText(value);
    }
    
    /** Jackson JSON parser. */
    private final JsonParser parser;
}
