package app.recycle

/** A pool of instances: acquire takes one (null when empty), filter hands one back. */
interface ObjectPool {

    fun acquire(): Any?

    /** Returns obj to the pool; false when the pool did not keep it. */
    fun filter(obj: Any?): Boolean
}
