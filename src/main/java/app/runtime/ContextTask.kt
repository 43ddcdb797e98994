package app.runtime

import android.content.Context
import android.content.Intent

/** Sends the broadcast "app.runtime.CONTEXT_TASK", limited to the app's own package, with the kind as extra "kind". */
class ContextTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        context.sendBroadcast(Intent("app.runtime.CONTEXT_TASK").setPackage(context.packageName).putExtra("kind", kind))
    }
}
