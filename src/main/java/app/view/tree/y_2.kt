package app.view.tree

import android.view.View

/**
 * Takes a view's window insets and returns those left for its children.
 */
interface y_2 {
    fun m(view: View, insets: m2_2): m2_2
}
