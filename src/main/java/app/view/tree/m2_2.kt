package app.view.tree

import androidx.core.view.WindowInsetsCompat

/**
 * Window insets: a.g(typeMask).b is the top inset of the bars in typeMask.
 */
class m2_2(@JvmField val compat: WindowInsetsCompat) {
    @JvmField
    val a = Bars()

    inner class Bars {
        fun g(typeMask: Int) = Edges(compat.getInsets(typeMask).top)
    }

    class Edges(@JvmField val b: Int)
}
