package app.cache

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool

/** A pool of byte and int arrays, up to maxSize bytes, kept by Glide's LruArrayPool. */
class ArrayCache(maxSize: Int) : ArrayPool by LruArrayPool(maxSize)
