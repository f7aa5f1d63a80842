// The base of ByteBufferStream, a stream read and written in byte ranges.
package org.ixvelor.stream;

public abstract class StreamBase {

    /**
     * Subclasses define what the returned int counts and how offset and length bound data.
     */
    public abstract int read(byte[] data, int offset, int length);

    public abstract void write(byte[] data, int offset, int length);
}
