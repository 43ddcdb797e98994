package app.widget

import app.res.ResourceHelper

/** The shared drawable manager; callers lock it while they use its [resources]. */
class DrawableManager private constructor() {

    @JvmField
    val resources = ResourceHelper()

    companion object {
        private var instance: DrawableManager? = null

        @JvmStatic
        @Synchronized
        fun get(): DrawableManager = instance ?: DrawableManager().also { instance = it }
    }
}
