package app.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import g1.InsetsListenerMarker

class SwipeInsetsListener(val host: SwipeScreen) :
    OnApplyWindowInsetsListener,
    InsetsListenerMarker {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val bindingHolder = this.host.binding!!
        val swipeToRefresh = bindingHolder.swipeToRefresh
        val framedLayoutParams = swipeToRefresh.layoutParams as ViewGroup.MarginLayoutParams

        // Shift the refresh layout down by the top inset
        framedLayoutParams.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        swipeToRefresh.layoutParams = framedLayoutParams

        return insets
    }
}
