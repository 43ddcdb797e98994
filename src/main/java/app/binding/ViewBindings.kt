/*
 * Each call to onTypefaceLoaded replaces the text view's current typeface with the one given.
 */
package app.binding

import android.graphics.Typeface
import android.widget.TextView

/** Binds a text view to a typeface that loads later. */
class ViewBindings(private val textView: TextView) {
    /** Sets the loaded typeface on the text view. */
    fun onTypefaceLoaded(typeface: Typeface) {
        textView.typeface = typeface
    }
}
