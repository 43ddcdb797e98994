/*
 * Maps each model class to a function from extras to a model. The one-argument create passes empty
 * extras to the two-argument create, so both paths do the same lookup.
 */
package app.extras

import androidx.lifecycle.StoredViewModel
import androidx.lifecycle.ModelFactory

/** A view-model factory that creates each model class with the initializer given for it. */
class InitializerFactory(private val initializers: Map<Class<out StoredViewModel>, (Extras) -> StoredViewModel>) : ModelFactory {

    override fun <T : StoredViewModel> create(modelClass: Class<T>, extras: MutableExtras): T {
        // The lookup is by exact class, so a subclass of a registered class is not found and
        // throws.
        val initializer = initializers[modelClass]
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        // cast throws ClassCastException when the initializer returns a model of another class.
        return modelClass.cast(initializer(extras))!!
    }

    override fun <T : StoredViewModel> create(modelClass: Class<T>): T = create(modelClass, MutableExtras(EmptyExtras.INSTANCE))
}
