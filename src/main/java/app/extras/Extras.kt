/*
 * get looks the key up in map and casts without a check. A missing key gives null, and a value of
 * the wrong type fails only where it is used.
 */
package app.extras

/** Extra values handed to a view-model factory, each under its [Key]. */
abstract class Extras {

    abstract val map: Map<Key<*>, Any?>

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = map[key] as T?

    /** The key of one extra, compared by identity. */
    interface Key<T>
}
