/*
 * Combines three roles: a view-model factory, a pool Resetter that carries kind, and a static
 * route to the application Context through MyApplication.instance.
 */
package app.common

import android.content.Context
import androidx.lifecycle.StoredViewModel
import androidx.lifecycle.ModelFactory
import app.pool.Resetter
import com.telsafen.video.MyApplication

/**
 * A view-model factory that creates models with their no-argument constructor; as a pool's
 * resetter, kind picks how TypedHolder.filter resets an instance (10 keeps its contents). It also
 * gives the app's Context.
 */
class App2(@JvmField val kind: Int) : ModelFactory, Resetter {

    companion object {
        /** The application Context of the running app. */
        @JvmStatic
        fun getContext(): Context = MyApplication.instance.applicationContext
    }

    /**
     * Creates the model by reflection on the declared no-argument constructor. A class without one
     * makes getDeclaredConstructor throw NoSuchMethodException, and a non-public constructor makes
     * newInstance throw IllegalAccessException.
     */
    override fun <T : StoredViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
