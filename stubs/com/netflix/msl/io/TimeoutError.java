/* Stand-in for the outside MSL library's MSL object: named values kept in order, read back by type. */
package com.netflix.msl.io;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TimeoutError {
    private final Map<String, Object> values = new LinkedHashMap<>();

    TimeoutError() {
    }

    /** Puts a value; null removes the name. */
    public TimeoutError JSONException(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public String Request$ResourceLocationType(String key) throws MslEncoderException {
        return get(key, String.class);
    }

    public String AuthFailureError(String key, String fallback) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : fallback;
    }

    public int ParseError(String key) throws MslEncoderException {
        return get(key, Number.class).intValue();
    }

    public byte[] NetworkError(String key) throws MslEncoderException {
        return get(key, byte[].class);
    }

    public byte[] AuthFailureError(String key, byte[] fallback) {
        Object value = values.get(key);
        return value instanceof byte[] ? (byte[]) value : fallback;
    }

    private <T> T get(String key, Class<T> type) throws MslEncoderException {
        Object value = values.get(key);
        if (!type.isInstance(value)) {
            throw new MslEncoderException("MslObject[" + key + "] is not a " + type.getSimpleName() + ".");
        }
        return type.cast(value);
    }

    @Override
    public String toString() {
        return values.keySet().toString();
    }
}
