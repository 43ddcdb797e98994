/*
 * Runs one of several small jobs picked by field, casting target and payload to whatever that job
 * needs. Field 0 runs a runnable for a SerialExecutor, 1 hands a loaded Typeface to ViewBindings,
 * 2 posts a ContextTask on the main looper after a random delay, and 3 shows a loaded app list on
 * a SwipeScreen. Any other field value treats target as a URL and probes it over HTTP.
 */
package app.runtime

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import app.binding.ViewBindings
import app.collections.ValueRef
import app.databinding.SwipeScreenBinding
import app.fragment.SwipeScreen
import app.os.AsyncHandlers
import ad.AppPrefs
import ad.DownloadUrlErrorToast
import ad.DownloadUtil
import com.telsafen.video.logic.model.App
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import kotlin.math.max

class TaskRunner(
    @JvmField val target: Any?,
    @JvmField val field: Int,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        when (field) {
            0 -> {
                val executor = target as SerialExecutor
                val runnable = payload as Runnable
                try {
                    runnable.run()
                } finally {
                    // In finally so the executor always moves on to its next task, even when the
                    // runnable throws; the exception still propagates to the caller.
                    executor.scheduleNext()
                }
                return
            }
            1 -> {
                (target as ViewBindings).onTypefaceLoaded(payload as Typeface)
            }
            2 -> {
                val context = payload as Context
                // API 28 and newer get the handler from AsyncHandlers.create; older versions use a
                // plain Handler on the same main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // max(1000, 1) is 1000, so delay is 0 to 999 and the task waits 5000 to 5999 ms;
                // for example, a draw of 250 posts it after 5250 ms.
                val delay = Random().nextInt(max(1000, 1))
                handler.postDelayed(ContextTask(context, 1), (delay + 5000).toLong())
            }
            3 -> {
                val swipeScreen = target as SwipeScreen
                @Suppress("UNCHECKED_CAST")
                val data = payload as List<App>
                (swipeScreen.binding!! as SwipeScreenBinding).refreshLayout.setRefreshing(false)
                (swipeScreen.binding!! as SwipeScreenBinding).contentView.visibility = View.VISIBLE
                (swipeScreen.binding!! as SwipeScreenBinding).loadingView.visibility = View.INVISIBLE
                // Apps whose download URL is in the stored downloaded_urls set are marked
                // installed before the list is submitted; if the set is missing, no app is marked.
                val downloadedUrls: Collection<String>? = AppPrefs.getPreferences().getStringSet("downloaded_urls", null)
                if (downloadedUrls != null) {
                    for (app in data) {
                        if (downloadedUrls.contains(app.getDownloadUrl())) {
                            app.markInstalled()
                        }
                    }
                }
                swipeScreen.appAdapter.submitApps(data)
            }
            else -> {
                val url = target as String
                val context = payload as Context
                // Holds the connection so that both the posted task and the finally block can
                // reach it; it stays null if opening the connection throws.
                val connectionRef = ValueRef()
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connectionRef.value = connection
                    connection.instanceFollowRedirects = true
                    connection.connectTimeout = 3000
                    connection.readTimeout = 3000
                    connection.connect()
                    // Only a 200 response posts the follow-up task; other status codes do nothing,
                    // while an IOException, including a timeout after 3000 ms, posts an error
                    // toast and is logged.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        DownloadUtil.mainHandler.value.post(androidx.emoji2.text.DownloadOrOpenTask(1, connectionRef, context, url))
                    }
                } catch (e: IOException) {
                    DownloadUtil.mainHandler.value.post(DownloadUrlErrorToast())
                    Log.e("lytest", "DownloadUtil resolveUrl throws exception: " + e)
                } finally {
                    (connectionRef.value as HttpURLConnection?)?.disconnect()
                }
            }
        }
    }
}
