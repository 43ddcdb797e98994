package androidx.lifecycle

/** An owner of a view-model store. */
interface b1_2 {
    val viewModelStore: a1_2
}
