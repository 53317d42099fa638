/* Stand-in for the outside MSL library's response-header listener interface. */
package com.netflix.msl.client.b;

import java.util.List;
import java.util.Map;

public interface ParseError {
    void NetworkError(Map<String, List<String>> headers);
}
