/*
 * Gives access to the ModelStore whose map holds this owner's models by key.
 */
package androidx.lifecycle

/** An owner of a view-model store. */
interface ModelStoreOwner {
    val viewModelStore: ModelStore
}
