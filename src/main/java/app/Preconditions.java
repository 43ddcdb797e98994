/*
 * Drains an input stream into memory in reads of up to 4096 bytes, then decodes the bytes as
 * UTF-8.
 */
package app;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads an HTTP body.
 */
public final class Preconditions {
    /** The stream's text as UTF-8, or null when there is no stream or it is empty. */
    public static String readStream(InputStream stream) throws IOException {
        if (stream == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = stream.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        // An empty body also gives null, so callers cannot tell it from a missing stream. The
        // stream is not closed here.
        return out.size() == 0 ? null : out.toString(StandardCharsets.UTF_8.name());
    }
}
