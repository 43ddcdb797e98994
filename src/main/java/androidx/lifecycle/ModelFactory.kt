package androidx.lifecycle

import app.extras.MutableExtras

/** A view-model factory. */
interface ModelFactory {

    /** Creates a model of modelClass without extras: the fallback for older factories. */
    fun <T : StoredViewModel> create(modelClass: Class<T>): T

    /** Creates a model of modelClass; by default the extras are not needed. */
    fun <T : StoredViewModel> create(modelClass: Class<T>, extras: MutableExtras): T = create(modelClass)
}
