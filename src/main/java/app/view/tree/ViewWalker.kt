package app.view.tree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

object ViewWalker {

    /**
     * Yields the view itself first, then its descendants in pre-order.
     */
    suspend fun SequenceScope<View>.walk(view: View) {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(sequence<View> { with(ViewGroupWalker) { walk(view) } })
        }
    }
}
