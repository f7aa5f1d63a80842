// Stand-in for org.ixvelor.buffer.GrowableBuffer (not a published library): a ByteArrayOutputStream exposing its array and count.
package org.ixvelor.buffer;

import java.io.ByteArrayOutputStream;

public class GrowableBuffer extends ByteArrayOutputStream {

    public GrowableBuffer(int initialCapacity) {
        super(initialCapacity);
    }

    /** The backing array itself; only the first getCount() bytes are data. */
    public byte[] getBuffer() {
        return buf;
    }

    public int getCount() {
        return count;
    }
}
