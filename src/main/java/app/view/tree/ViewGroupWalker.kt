package app.view.tree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

object ViewGroupWalker {

    // Yields each child, followed by all of that child's own descendants.
    suspend fun SequenceScope<View>.walk(group: ViewGroup) {
        // The count is read once, so the loop assumes children do not change mid-walk.
        val count = group.childCount
        var i = 0
        while (i < count) {
            val child = group.getChildAt(i)
            yield(child)
            if (child is ViewGroup) {
                yieldAll(sequence<View> { walk(child) })
            }
            i++
        }
    }
}
