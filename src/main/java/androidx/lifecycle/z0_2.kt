package androidx.lifecycle

import app.extras.MutableExtras

/** A view-model factory. */
interface z0_2 {

    /** Creates a model of modelClass without extras: the fallback for older factories. */
    fun <T : w0_2> b(modelClass: Class<T>): T

    /** Creates a model of modelClass; by default the extras are not needed and b does it. */
    fun <T : w0_2> c(modelClass: Class<T>, extras: MutableExtras): T = b(modelClass)
}
