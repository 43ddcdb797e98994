/*
 * rewind changes only the position, so the limit stays as it was, and it returns the same buffer
 * object so calls can be chained.
 */
package app.buffer

import java.nio.ByteBuffer

/** Byte buffer helpers. */
object BufferUtil {

    /** Moves buffer back to position 0 and returns it. */
    @JvmStatic
    fun rewind(buffer: ByteBuffer): ByteBuffer {
        buffer.position(0)
        return buffer
    }
}
