package app.common

import android.content.Context
import androidx.lifecycle.w0_2
import androidx.lifecycle.z0_2
import app.pool.Resetter
import com.telsafen.video.MyApplication

/**
 * A view-model factory that creates models with their no-argument constructor; as a pool's
 * resetter, kind picks how TypedHolder.filter resets an instance (10 keeps its contents). It also
 * gives the app's Context.
 */
class App2(@JvmField val kind: Int) : z0_2, Resetter {

    companion object {
        /** The application Context of the running app. */
        @JvmStatic
        fun getContext(): Context = MyApplication.instance.applicationContext
    }

    override fun <T : w0_2> b(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
