package lazy

/**
 * A value computed by its provider on the first read of [value], then kept.
 */
open class LazyValue<T>(provider: () -> T) : Lazy<T> by lazy(provider)
