/* Stand-in for the outside MSL library's message output stream: the payload goes to the wire as written (no framing, no cryptography). */
package com.netflix.msl.b;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Request extends FilterOutputStream {
    public Request(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }
}
