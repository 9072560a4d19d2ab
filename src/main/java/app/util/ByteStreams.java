/*
 * Copies bytes from one stream to another through a fixed buffer and counts them, or gathers a
 * whole stream into a byte array. Both toByteArray and copy delegate to copyWithBuffer with a
 * 1024-byte buffer. When closing is requested, it goes through closeQuietly, so any failure while
 * closing is dropped.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

@Deprecated
public final class ByteStreams {
    @Deprecated
    public static byte[] toByteArray(InputStream source, boolean closeSource) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // With closeSource set, the in-memory output is closed too, which leaves the collected
        // bytes intact.
        ByteStreams.copyWithBuffer(source, output, closeSource, 1024);
        return output.toByteArray();
    }

    @Deprecated
    public static long copy(InputStream source, OutputStream dest) throws IOException {
        return ByteStreams.copyWithBuffer(source, dest, false, 1024);
    }

    /**
     * A null argument is ignored, and an IOException from close is swallowed.
     */
    public static void closeQuietly(@Nullable Closeable source) {
        if (source != null) {
            try {
                source.close();
            } catch (IOException ioException) {
            }
        }
    }

    /**
     * Returns the total number of bytes copied. The finally block closes both streams when
     * requested, even if a read or write throws.
     */
    @Deprecated
    public static long copyWithBuffer(InputStream source, OutputStream dest, boolean closeStreams, int bufferSize) throws IOException {
        long r = 0L;
        byte[] buf = new byte[bufferSize];
        try {
            int read;
            while ((read = source.read(buf, 0, bufferSize)) != -1) {
                r += (long)read;
                dest.write(buf, 0, read);
            }
            return r;
        } finally {
            if (closeStreams) {
                ByteStreams.closeQuietly(source);
                ByteStreams.closeQuietly(dest);
            }
        }
    }
}
