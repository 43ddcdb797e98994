package app.view.tree

import android.view.ViewGroup
import collection.IndexedView

/**
 * The children of a ViewGroup (kind 0), or those of another ViewGroupLambda with their indexes.
 */
class ViewGroupLambda private constructor(private val items: () -> Iterator<Any>) : Iterable<Any> {
    constructor(kind: Int, group: ViewGroup) : this({ (0 until group.childCount).map { group.getChildAt(it) }.iterator() })

    constructor(source: ViewGroupLambda) : this({ source.mapIndexed { i, view -> IndexedView(i, view) }.iterator() })

    override fun iterator(): Iterator<Any> = items()
}
