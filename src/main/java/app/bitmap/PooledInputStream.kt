package app.bitmap

import app.cache.ArrayCache
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.InputStream

/** A buffered stream whose buffer comes from an ArrayCache and goes back on release. */
class PooledInputStream(stream: InputStream, pool: ArrayCache) : RecyclableBufferedInputStream(stream, pool)
