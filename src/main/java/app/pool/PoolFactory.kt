package app.pool

/** Creates a new instance when a pool is empty. */
fun interface PoolFactory {
    fun create(): Any
}
