/*
 * Keeps at most one model per key in a plain HashMap, with no locking.
 */
package androidx.lifecycle

/** A view-model store: the models of one owner by key. */
class ModelStore {
    @JvmField
    val map: HashMap<String, StoredViewModel> = HashMap()
}
