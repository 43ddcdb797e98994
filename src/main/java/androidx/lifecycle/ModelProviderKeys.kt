package androidx.lifecycle

import app.extras.Extras

/** View-model provider keys. */
object ModelProviderKeys {
    /** The extras key under which a factory finds the key of the model it creates. */
    @JvmField
    val VIEW_MODEL_KEY: Extras.Key<String> = object : Extras.Key<String> {}
}
