package app.buffer

import com.bumptech.glide.util.ByteBufferUtil
import java.nio.ByteBuffer

/** A stream over a byte buffer from its position, without copying (Glide's ByteBufferUtil). */
class ByteBufferStream(buffer: ByteBuffer) : SourceStream(ByteBufferUtil.toStream(buffer))
