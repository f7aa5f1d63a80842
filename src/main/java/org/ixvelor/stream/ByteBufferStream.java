/*
 * Keeps an in-memory byte stream. Writes append to a growable buffer, and reads copy out from a
 * cursor that advances by the number of bytes read, so data is consumed in the order it was
 * written.
 */
package org.ixvelor.stream;

import org.ixvelor.buffer.GrowableBuffer;

public class ByteBufferStream extends StreamBase {
    private GrowableBuffer buffer;

    public ByteBufferStream(int initalCapacity) {
        buffer = new GrowableBuffer(initalCapacity);
    }

    private int position;

    @Override
    public int read(byte[] data, int offset, int length) {
        byte[] src = buffer.getBuffer();
        // never read past the bytes written so far
        if (length > buffer.getCount() - position) {
            length = buffer.getCount() - position;
        }
        if (length > 0) {
            System.arraycopy(src, position, data, offset, length);
            position += length;
        }
        return length;
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        buffer.write(data, offset, length);
    }

    public int size() {
        return buffer.size();
    }
}
