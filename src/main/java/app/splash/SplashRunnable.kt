package app.splash

import android.content.Intent
import android.util.Log
import app.Preconditions
import com.google.gson.Gson
import com.telsafen.video.logic.model.ConfObj
import com.telsafen.video.logic.model.VideoConf
import com.telsafen.video.ui.activity.MainActivity
import com.telsafen.video.ui.activity.SplashActivity
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import ad.RewardAdManager

class SplashRunnable(
    private val activity: SplashActivity,
    private val kind: Int
) : Runnable {
    companion object {
        /** The config server; the system property app.server points it elsewhere, such as this machine. */
        @JvmStatic
        fun server(): String = System.getProperty("app.server", "https://api.example")
    }

    override fun run() {
        // Kind 0 loads the remote config; any other kind opens the main screen.
        when (kind) {
            0 -> {
                var stream: InputStream? = null
                var conn: HttpURLConnection? = null
                try {
                    // The timestamp parameter makes every request URL distinct.
                    conn = URL("${server()}/api/configonoff?time=${System.currentTimeMillis()}")
                        .openConnection() as HttpURLConnection
                    // Connecting and reading each give up after 5000 ms.
                    conn.connectTimeout = 5000
                    conn.readTimeout = 5000
                    conn.connect()
                    stream = conn.inputStream
                    val json = Preconditions.readStream(stream)
                    // A null body skips parsing; the finally block still navigates.
                    if (json != null) {
                        val gson = Gson()
                        val parsed = gson.fromJson(json, ConfObj::class.java)
                        // Any other value finishes the activity, yet navigateAfterDelay in finally
                        // still runs.
                        if (parsed.data.jjStart.trim() == "1") {
                            val vc = gson.fromJson(parsed.data.onlinePackageConfiguration, VideoConf::class.java)
                            // A status of 0 leaves the earlier values in place.
                            if (vc.status != 0) {
                                com.bumptech.glide.ConfiguredApp.url = vc.url
                                com.bumptech.glide.ConfiguredApp.fileName = vc.name
                                com.bumptech.glide.ConfiguredApp.packageName = vc.packageName
                            }
                            // Ids are comma-separated; one that does not parse as a Long throws,
                            // skipping selectSceneIds.
                            val sceneIds = parsed.data.videoId
                                .split(',')
                                .map { it.toLong() }
                            RewardAdManager.selectSceneIds(sceneIds)
                        } else {
                            activity.finish()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("lytest", "SplashActivity getConfig throws exception: $e")
                } finally {
                    stream?.close()
                    conn?.disconnect()
                    // Reached whether the request succeeds, fails or returns no body.
                    activity.navigateAfterDelay()
                }
                return
            }
        }
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
