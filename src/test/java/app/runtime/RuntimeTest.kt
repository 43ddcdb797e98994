/*
 * Tests TypedHolder in several roles against small helper types: measuring constraint widgets
 * through a Measurer, printing a solver row, getting view models from a store, pooling objects,
 * running a coroutine step, and reading content info. Keyed records its key and whether onCleared
 * ran, Plain is a second view model class, PooledList carries a Poolable state, and SimplePool
 * keeps up to two released objects for reuse. The view model test shares one ModelStore between
 * two holders, so a later get can replace a model that an earlier one stored.
 */
package app.runtime

import android.content.ClipDescription
import android.net.Uri
import androidx.core.util.Pools
import androidx.lifecycle.DefaultExtrasOwner
import androidx.lifecycle.ModelProviderKeys
import androidx.lifecycle.ModelStore
import androidx.lifecycle.ModelStoreOwner
import androidx.lifecycle.StoredViewModel
import app.clip.ClipContent
import app.common.App2
import app.constraint.Widget
import app.constraint.WidgetContainer
import app.constraint.measure.Measurer
import app.coroutine.CoroutineRunner
import app.extras.EmptyExtras
import app.extras.Extras
import app.extras.InitializerFactory
import app.input.ContentInfoSource
import app.pool.PoolFactory
import app.pool.Poolable
import app.recycle.ObjectPool
import app.solver.SolverRow
import app.solver.SolverVariable
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

class Keyed : StoredViewModel() {
    var key: String? = null
    var cleared = false
    override fun onCleared() {
        cleared = true
    }
}

class Plain : StoredViewModel()

class PooledList : ArrayList<String>(), Poolable {
    private val state = Poolable.State()
    override fun getState() = state
}

/**
 * filter releases into the androidx pool, and acquire hands back the most recently released
 * object.
 */
class SimplePool : ObjectPool {
    private val pool = Pools.SimplePool<Any>(2)
    override fun acquire(): Any? = pool.acquire()
    override fun filter(obj: Any?) = pool.release(obj!!)
}

@RunWith(RobolectricTestRunner::class)
class RuntimeTest {

    @Test
    fun measuresWidgetTreeThroughTheMeasurer() {
        // The ratio widget has horizontal behaviour 3, ratio 2 and height 10, so the measurer
        // reports a width of 10 × 2 = 20 and a baseline of 10 / 2 = 5.
        val ratio = Widget().apply { dimensionBehaviour[0] = 3; dimensionRatio = 2f; matchConstraintDefault[0] = 4; setHeight(10) }
        val fixed = Widget().apply { setWidth(7); setHeight(5) }
        // tall has only vertical behaviour 4, and measureConstraint below sizes it to the
        // container's height of 40.
        val tall = Widget().apply { dimensionBehaviour[1] = 4 }
        val root = WidgetContainer().apply { children += listOf(ratio, fixed, tall) }
        val h = TypedHolder(root)
        val asked = ArrayList<Int>()
        val measurer = Measurer { w, m ->
            asked += m.horizontalBehavior
            m.measuredWidth = if (w.dimensionRatio > 0) (m.verticalDimension * w.dimensionRatio).toInt() else m.horizontalDimension
            m.measuredHeight = m.verticalDimension
            m.measuredHasBaseline = m.measureStrategy == 1
            m.measuredBaseline = m.measuredHeight / 2
            m.measuredNeedsSolverPass = w.dimensionRatio > 0
        }
        // measure returns the measurer's solver-pass flag: true for the ratio widget and false for
        // the fixed one; only the call made with 1 leaves a baseline.
        assertTrue(h.measure(1, ratio, measurer))
        assertFalse(h.measure(0, fixed, measurer))
        assertEquals(listOf(1, 1), asked) // the ratio widget's match-constraint width is asked as fixed
        assertEquals(20, ratio.width)
        assertTrue(ratio.hasBaseline)
        assertEquals(5, ratio.baselineDistance)
        assertEquals(7, fixed.width)
        assertFalse(fixed.hasBaseline)

        // measureConstraint stores mode 2 and the size of 30 by 40, keeps the minimum width of 50,
        // raises the negative minimum height to 0, and leaves the graph clean.
        root.minWidth = 50
        root.minHeight = -5
        h.measureConstraint(root, 2, 30, 40)
        assertEquals(listOf(30, 40, 50, 0, 2), listOf(root.width, root.height, root.minWidth, root.minHeight, root.measureMode))
        assertEquals(40, tall.height) // laid out: the matching child takes the container's height
        assertFalse(root.graph.dirty)

        // Leaves only the ratio widget in first and marks the graph dirty again.
        h.updateMatchConstraints(root)
        assertEquals(listOf(ratio), h.first)
        assertTrue(root.graph.dirty)
    }

    @Test
    fun solverRowPrintsItsVariable() {
        // With no variable the row prints an empty bracket pair and null; with one, all nine
        // strengths print in order, followed by the variable's name.
        val h = TypedHolder(SolverRow(), SolverRow())
        assertEquals("[ ] null", h.toString())
        h.first = SolverVariable("x").apply { strengths[2] = 1.5f }
        assertEquals("[ 0.0 0.0 1.5 0.0 0.0 0.0 0.0 0.0 0.0 ] x", h.toString())
    }

    @Test
    fun viewModelStoreKeepsAndReplacesModels() {
        val store = ModelStore()
        val owner = object : ModelStoreOwner, DefaultExtrasOwner {
            override val viewModelStore = store
            override val defaultViewModelCreationExtras: Extras = EmptyExtras.INSTANCE
        }
        // The factory copies the VIEW_MODEL_KEY extra into each Keyed, so the key passed to get
        // reaches the model.
        val provider = TypedHolder(owner, InitializerFactory(mapOf(Keyed::class.java to { e: Extras -> Keyed().apply { key = e[ModelProviderKeys.VIEW_MODEL_KEY] } })))
        val keyed = provider.get(Keyed::class.java, "k")
        assertEquals("k", keyed.key)
        // A second get with the same class and key returns the stored instance without creating a
        // new one.
        assertSame(keyed, provider.get(Keyed::class.java, "k"))

        // Another class under the same key replaces the model, which is cleared.
        val plain = TypedHolder(store, App2(0)).get(Plain::class.java, "k")
        // The replaced model must be cleared, and the store must then map k to the new Plain.
        assertTrue(keyed.cleared)
        assertSame(plain, store.map["k"])
    }

    @Test
    fun poolCreatesResetsAndReuses() {
        val backing = SimplePool()
        val pool = TypedHolder(PoolFactory { PooledList() }, App2(0), backing, 0)
        val list = pool.acquire() as PooledList
        list += "x"
        // filter returns true when it takes the list back: the state is marked released, the
        // contents are emptied, and the next acquire hands out the same list unreleased.
        assertTrue(pool.filter(list))
        assertTrue(list.getState().released)
        assertTrue(list.isEmpty())
        assertSame(list, pool.acquire())
        assertFalse(list.getState().released)

        list += "kept"
        // With App2(10) in place of App2(0), filter leaves the list's contents in place.
        TypedHolder(PoolFactory { PooledList() }, App2(10), backing, 0).filter(list)
        assertEquals(listOf("kept"), list)
    }

    @Test
    fun coroutineRunnerReturnsValuesAndRefusesThirdResume() {
        val results = ArrayList<Result<Any?>>()
        val completion = Continuation<Any?>(EmptyCoroutineContext) { results += it }
        // A block that returns a value completes the continuation at once with that value.
        CoroutineRunner(completion, completion) { _, _ -> "value" }.resume(Unit)
        assertEquals("value", results.last().getOrNull())

        // A block that returns COROUTINE_SUSPENDED reports nothing on the first resume; the next
        // resume passes its argument on as the result, and a third is refused with an
        // IllegalStateException sent to completion.
        val suspending = CoroutineRunner(completion, completion) { _, _ -> COROUTINE_SUSPENDED }
        suspending.resume(Unit)
        assertEquals(1, results.size)
        suspending.resume("later")
        assertEquals("later", results.last().getOrNull())
        suspending.resume("again")
        assertTrue(results.last().exceptionOrNull() is IllegalStateException)

        // A failed Result is passed on to completion with its exception rather than the block's
        // value.
        CoroutineRunner(completion, completion) { _, _ -> "unused" }.resumeWith(Result.failure(IOException("gone")))
        assertEquals("gone", results.last().exceptionOrNull()!!.message)
    }

    @Test
    fun contentInfoGetters() {
        val uri = Uri.parse("content://media/1")
        val link = Uri.parse("https://example.com/1")
        val description = ClipDescription("image", arrayOf("image/png"))
        // One holder serves as both ContentInfoSource and ClipContent; link becomes the fallback
        // URI and uri the main one, while getEmpty returns null.
        val holder = TypedHolder(0, link, uri, description)
        val source: ContentInfoSource = holder
        val clip: ClipContent = holder
        assertSame(uri, source.getUri())
        assertSame(link, source.getFallbackUri())
        assertSame(description, clip.getClipDescription())
        assertNull(clip.getEmpty())
    }
}
