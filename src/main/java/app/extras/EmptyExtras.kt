/*
 * One shared instance, INSTANCE, since the constructor is private; map is always empty.
 */
package app.extras

/** Extras with no values. */
class EmptyExtras private constructor() : Extras() {

    override val map: Map<Key<*>, Any?>
        get() = emptyMap()

    companion object {
        @JvmField
        val INSTANCE = EmptyExtras()
    }
}
