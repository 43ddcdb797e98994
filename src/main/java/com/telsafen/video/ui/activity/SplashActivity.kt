/*
 * Shows the splash layout and starts the splash work on a background thread, but only when a
 * network is connected. If no network is connected, it shows a short toast and finishes the
 * activity instead. initListeners registers a default notification channel on API 26 and newer.
 * navigateAfterDelay posts the state-1 SplashRunnable to the application's main handler after one
 * second.
 */
package com.telsafen.video.ui.activity

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.common.App2
import app.databinding.ActivitySplashBinding
import app.notification.ChannelHelper
import app.notification.ChannelRegistrar
import app.notification.NotificationManagerWrapper
import app.splash.BaseBindingActivity
import app.splash.SplashRunnable
import com.almanac.android.R
import com.telsafen.video.MyApplication

class SplashActivity : BaseBindingActivity() {
    companion object { const val INITIAL_STATE = 0 }

    override fun createBinding(): ViewBinding {
        // Inflated without a parent; the root view must be a FrameLayout or the cast throws.
        val view: View = layoutInflater.inflate(R.layout.activity_splash, null, false)
            ?: throw NullPointerException("rootView")
        return ActivitySplashBinding(view as FrameLayout)
    }

    override fun initViews() {
        val manager = App2.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Checks every network rather than only the active one; with an empty list, control goes
        // straight to the toast.
        val allNetworks = manager.allNetworks
        // Continue only when at least one network is connected.
        for (network in allNetworks) {
            val networkInfo = manager.getNetworkInfo(network)
            if (networkInfo != null && networkInfo.state == NetworkInfo.State.CONNECTED) {
                Thread(SplashRunnable(this, INITIAL_STATE)).start()
                return
            }
        }
        Toast.makeText(App2.getContext(), "没有网络连接", Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun initListeners() {
        val uri = Settings.System.DEFAULT_NOTIFICATION_URI
        val attributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
        val nm = NotificationManagerWrapper(this)
        val sdk = Build.VERSION.SDK_INT
        var channel: NotificationChannel? = null
        // Notification channels exist only from API 26, so on older versions channel stays null
        // and nothing is registered. The channel uses importance 3 (IMPORTANCE_DEFAULT) with the
        // default sound, no lights and no vibration.
        if (sdk >= 26) {
            channel = ChannelHelper.createChannel("default", "默认通知", 3)
            ChannelHelper.setDescription(channel, "默认通知")
            ChannelHelper.setGroup(channel, null)
            ChannelHelper.setShowBadge(channel, true)
            ChannelHelper.setSound(channel, uri, attributes)
            ChannelHelper.enableLights(channel, false)
            ChannelHelper.setLightColor(channel, 0)
            ChannelHelper.setVibrationPattern(channel, null)
            ChannelHelper.enableVibration(channel, false)
        }
        if (sdk >= 26) {
            // Registers the channel under id "default" through the manager held by the wrapper.
            ChannelRegistrar.createNotificationChannel(nm.manager, channel)
        }
    }

    fun navigateAfterDelay() {
        // Waits 1000 ms and then runs the SplashRunnable with state 1 on the application's main
        // handler.
        MyApplication.mainHandler.value.postDelayed(SplashRunnable(this, 1), 1000L)
    }
}
