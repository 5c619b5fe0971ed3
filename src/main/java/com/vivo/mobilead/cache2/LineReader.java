/*
 * Reads lines from an InputStream through its own byte buffer, accepts only
 * IoUtils.DEFAULT_CHARSET, and strips each line's \n or \r\n ending. The bytes from pos up to
 * limit are the unread part of buf, and fill replaces them with the next read from the stream.
 * readLine and close lock on the stream. Once close has nulled buf, readLine throws IOException.
 */
package com.vivo.mobilead.cache2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

class LineReader implements Closeable {
    private final Charset charset;

    private final InputStream stream;

    private byte[] buf;
    /**
     * Index of the next unread byte in buf.
     */
    private int pos;
    /**
     * End of valid data in buf. It is set to -1 before a refill, so a fill that hits end of stream
     * leaves -1 for isEndOfStream.
     */
    private int limit;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * A null stream or charset raises NullPointerException. A negative capacity, or any charset
     * other than DEFAULT_CHARSET, raises IllegalArgumentException.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException(StringDecoderA.decode(new byte[]{}, 222));
        }
        if (!charset.equals(IoUtils.DEFAULT_CHARSET)) {
            throw new IllegalArgumentException(StringDecoderA.decode(new byte[]{}, 117));
        }
        this.stream = in;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            // Nulling buf makes a second close do nothing and marks the reader as closed for
            // readLine.
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    /**
     * Returns the next line without its terminator. At end of stream fill throws EOFException, so
     * trailing bytes not followed by \n are not returned as a line.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buf == null) {
                throw new IOException(
                        StringDecoderB.decode(new byte[]{}, 240));
            }
            if (pos >= limit) {
                fill();
            }
            // Fast path for a line that is already fully buffered. The i != pos check keeps the \r
            // lookup inside the current line; for buffered "ab\r\ncd" the result is "ab" and pos
            // moves to the 'c'.
            for (int i = pos; i != limit; ++i) {
                byte c = buf[i];
                if (c == '\n') {
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }


            // Slow path for a line that spans refills. The \r is stripped in toString because it
            // may end one chunk while the \n starts the next: "ab\r" followed by "\n" gives "ab".
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            loop:
            while (true) {
                // Saves the rest of the buffer before fill overwrites it.
                out.write(buf, pos, limit - pos);

                // If fill throws EOFException, limit stays -1 so that isEndOfStream reports the
                // end.
                limit = -1;
                fill();

                for (int i = pos; i != limit; ++i) {
                    if (buf[i] == '\n') {
                        // A \n at the very start of the new chunk adds nothing, which leaves any
                        // \r from the previous chunk for toString to drop.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        break loop;
                    }
                }
            }

            return out.toString();
        }
    }

    public boolean isEndOfStream() {
        return limit == -1;
    }

    /**
     * Reads into the start of buf and resets pos; a read that returns -1 becomes an EOFException.
     */
    private void fill() throws IOException {
        int l = stream.read(buf, 0, buf.length);
        if (l == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = l;
    }
}
