package a4

import h4.a_2
import lazy.LazyValue

/**
 * A lazy holder of the provider's value, read through [a] or getValue().
 */
class c_2<T>(provider: a_2) : LazyValue<T>({
    @Suppress("UNCHECKED_CAST")
    provider.a() as T
}) {
    fun a(): T = value
}
