/*
 * Subclasses Glide's BitmapResource so that it is also a CachedResource. obtain builds a new
 * wrapper over the given bitmap and cache on every call and never returns null.
 */
package app.bitmap

import android.graphics.Bitmap
import app.cache.BitmapCache
import app.resource.CachedResource

/** A bitmap resource that goes back to its BitmapCache when recycled (Glide's BitmapResource). */
class BitmapResource(bitmap: Bitmap, cache: BitmapCache) :
    com.bumptech.glide.load.resource.bitmap.BitmapResource(bitmap, cache), CachedResource {

    companion object {
        @JvmStatic
        fun obtain(bitmap: Bitmap, cache: BitmapCache): BitmapResource = BitmapResource(bitmap, cache)
    }
}
