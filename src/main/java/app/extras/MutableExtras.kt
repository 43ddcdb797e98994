/*
 * The copy is shallow and keeps the order of initial; later additions leave initial unchanged.
 */
package app.extras

/** Extras that start as a copy of [initial] and can be added to. */
class MutableExtras(initial: Extras) : Extras() {

    override val map: MutableMap<Key<*>, Any?> = LinkedHashMap(initial.map)
}
