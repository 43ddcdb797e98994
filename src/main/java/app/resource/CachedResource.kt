package app.resource

/** A loaded resource, such as a bitmap or a drawable. */
interface CachedResource {
    fun get(): Any
}
