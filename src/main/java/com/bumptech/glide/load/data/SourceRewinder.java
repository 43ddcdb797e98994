package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import app.bitmap.PooledInputStream;
import app.buffer.SourceStream;
import app.cache.ArrayCache;
import java.io.FileInputStream;
import java.io.IOException;

/** Rewinds a data source for another read: a file descriptor to its start, or a stream to its mark. */
public final class SourceRewinder {

    /** How far the buffered stream can be read and still go back to its mark. */
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    /** The ParcelFileDescriptor, or the marked PooledInputStream. */
    public final Object source;

    public SourceRewinder(ParcelFileDescriptor descriptor) {
        source = descriptor;
    }

    public SourceRewinder(SourceStream source, ArrayCache pool) {
        PooledInputStream stream = new PooledInputStream(source, pool);
        stream.mark(MARK_LIMIT);
        this.source = stream;
    }

    /**
     * Seeks the file descriptor back to its start and returns it. The seek goes through a
     * FileChannel (lseek on Android), so streams over the descriptor read from the start again.
     * The stream is not closed, as that would close the descriptor.
     */
    public ParcelFileDescriptor rewindAndGet() throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
        new FileInputStream(descriptor.getFileDescriptor()).getChannel().position(0);
        return descriptor;
    }
}
