package androidx.lifecycle

/** A view-model store: the models of one owner by key. */
class a1_2 {
    @JvmField
    val a: HashMap<String, w0_2> = HashMap()
}
