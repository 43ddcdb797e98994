/*
 * Picks one of three ResourcesCompat font loads. cachedOnly decides first, then whether the call
 * comes from layout inflation and whether it has a callback.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.widget.FontCallback

/** Loads font resources through androidx ResourcesCompat. */
object FontResources {

    /**
     * Loads font id in style. cachedOnly gives only an already loaded font. A request that is not
     * from layout inflation and has a callback loads asynchronously: the callback gets the font
     * and this returns null.
     */
    @JvmStatic
    fun loadFont(
        context: Context,
        id: Int,
        value: TypedValue,
        style: Int,
        callback: FontCallback?,
        fromLayout: Boolean,
        cachedOnly: Boolean
    ): Typeface? {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id)
        }
        // The font arrives only through the callback, possibly later, with a null handler passed
        // to ResourcesCompat. value and style are not used on this path.
        if (!fromLayout && callback != null) {
            ResourcesCompat.getFont(context, id, callback, null)
            return null
        }
        // From layout, or with no callback, the load uses the given TypedValue and style and
        // returns what ResourcesCompat gives.
        return ResourcesCompat.getFont(context, id, value, style, callback)
    }
}
