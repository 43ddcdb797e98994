package app.res

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.SparseArray
import androidx.core.content.ContextCompat
import java.util.WeakHashMap

/** Loads drawables, keeping each one's constant state per context, and colour state lists. */
class ResourceHelper {

    private val states = WeakHashMap<Context, SparseArray<Drawable.ConstantState>>()

    /** The drawable for id, new from a kept state when there is one. An unknown id throws when failIfNotKnown, else gives null. */
    fun getDrawable(context: Context, id: Int, failIfNotKnown: Boolean): Drawable? {
        val kept = states.getOrPut(context) { SparseArray() }
        kept.get(id)?.let { return it.newDrawable(context.resources, context.theme) }
        val drawable = try {
            ContextCompat.getDrawable(context, id)
        } catch (e: Resources.NotFoundException) {
            if (failIfNotKnown) throw e
            null
        }
        drawable?.constantState?.let { kept.put(id, it) }
        return drawable
    }

    companion object {
        /** The colour state list of resource id, or null when id is not a colour. */
        @JvmStatic
        fun getColorStateList(context: Context, id: Int): ColorStateList? = try {
            ContextCompat.getColorStateList(context, id)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
