package app.cache

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool

/** A pool of bitmaps, up to maxSize bytes, kept by Glide's LruBitmapPool. */
class BitmapCache(maxSize: Long) : BitmapPool by LruBitmapPool(maxSize)
