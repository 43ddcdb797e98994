/*
 * Tests CollectionArrays with Lying, whose reported size is set apart from its items, so each
 * result must follow the iterator: four items reported as size 2 give four elements, and two items
 * reported as size 5 give two.
 */
package app.collections

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** CollectionArrays against collections whose size() disagrees with their iterator. */
class CollectionArraysTest {
    private class Lying(val items: List<String>, override val size: Int) : AbstractCollection<String>() {
        override fun iterator() = items.iterator()
    }

    @Test fun growsWhenMoreThanReported() =
        assertArrayEquals(arrayOf("a", "b", "c", "d"), CollectionArrays.toObjectArray(Lying(listOf("a", "b", "c", "d"), 2)))

    @Test fun trimsWhenFewerThanReported() =
        assertArrayEquals(arrayOf("a", "b"), CollectionArrays.toObjectArray(Lying(listOf("a", "b"), 5)))

    /**
     * When the iterator exactly fills the array passed in, toTypedArray must return that same
     * array.
     */
    @Test fun exactFillReusesRequest() {
        val request = arrayOfNulls<String>(2)
        assertSame(request, CollectionArrays.toTypedArray(Lying(listOf("a", "b"), 2), request))
        assertArrayEquals(arrayOf("a", "b"), request)
    }
}
