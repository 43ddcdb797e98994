package app.view.tree

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The walk yields a view tree in pre-order. */
@RunWith(RobolectricTestRunner::class)
class ViewWalkerTest {
    @Test fun walksPreOrder() {
        val context = RuntimeEnvironment.getApplication()
        fun v(tag: String, vararg kids: View) = FrameLayout(context).apply { this.tag = tag; kids.forEach(::addView) }
        val root = v("root", v("a", v("a1"), v("a2")), v("b"))
        val order = sequence { with(ViewWalker) { walk(root) } }.map { it.tag }.toList()
        assertEquals(listOf("root", "a", "a1", "a2", "b"), order)
    }
}
