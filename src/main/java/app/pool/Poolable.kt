package app.pool

/** An instance that knows, through its [State], whether it is back in its pool. */
interface Poolable {

    fun getState(): State

    /** Whether the instance has been released to its pool. */
    class State {
        @JvmField
        var released: Boolean = false
    }
}
