package app.fragment

import android.view.View
import android.view.ViewGroup
import g1.j_2
import app.view.tree.m2_2
import app.view.tree.y_2

class SwipeInsetsListener(val host: SwipeScreen) :
    y_2,
    j_2 {

    override fun m(
        view: View,
        insets: m2_2
    ): m2_2 {
        val bindingHolder = this.host.binding!!
        val swipeToRefresh = bindingHolder.swipeToRefresh
        val framedLayoutParams = swipeToRefresh.layoutParams as ViewGroup.MarginLayoutParams

        // Shift the refresh layout down by the top inset
        framedLayoutParams.topMargin = insets.a.g(1).b
        swipeToRefresh.layoutParams = framedLayoutParams

        return insets
    }
}
