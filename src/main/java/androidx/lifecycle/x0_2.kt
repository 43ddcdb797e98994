package androidx.lifecycle

import app.extras.Extras

/** View-model provider keys. */
object x0_2 {
    /** The extras key under which a factory finds the key of the model it creates. */
    @JvmField
    val b: Extras.Key<String> = object : Extras.Key<String> {}
}
