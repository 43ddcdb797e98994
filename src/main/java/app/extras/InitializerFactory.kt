package app.extras

import androidx.lifecycle.w0_2
import androidx.lifecycle.z0_2

/** A view-model factory that creates each model class with the initializer given for it. */
class InitializerFactory(private val initializers: Map<Class<out w0_2>, (Extras) -> w0_2>) : z0_2 {

    override fun <T : w0_2> c(modelClass: Class<T>, extras: MutableExtras): T {
        val initializer = initializers[modelClass]
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        return modelClass.cast(initializer(extras))!!
    }

    override fun <T : w0_2> b(modelClass: Class<T>): T = c(modelClass, MutableExtras(EmptyExtras.INSTANCE))
}
