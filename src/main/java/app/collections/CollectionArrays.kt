package app.collections

import java.util.Arrays

object CollectionArrays {

    @JvmField val EMPTY_ARRAY: Array<Any?> = arrayOf()

    @JvmStatic
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // An empty collection gets the shared EMPTY_ARRAY, so callers must not rely on a distinct
        // instance.
        if (size == 0) return EMPTY_ARRAY

        val iterator = collection.iterator()
        // The reported size and the iterator can disagree; an empty iterator also returns
        // EMPTY_ARRAY.
        if (!iterator.hasNext()) return EMPTY_ARRAY

        var data: Array<Any?> = arrayOfNulls(size)
        var index = 0
        while (true) {
            data[index++] = iterator.next()
            if (index >= data.size) {
                if (!iterator.hasNext()) break
                // The collection yielded more than its reported size: grow by half.
                val newSize = (index * 3 + 1) ushr 1
                data = Arrays.copyOf(data, if (newSize > index) newSize else run {
                    // Already at the 0x7FFFFFFD cap, so there is no room left to grow.
                    if (index >= 0x7FFFFFFD) throw OutOfMemoryError()
                    0x7FFFFFFD
                })
            } else if (!iterator.hasNext()) {
                // Fewer elements than reported: trim to the count actually read.
                return Arrays.copyOf(data, index)
            }
        }
        return data
    }

    @JvmStatic
    fun <T> toTypedArray(collection: Collection<T>, request: Array<T?>): Array<T?> {
        val size = collection.size
        // An empty collection reuses request, with slot 0 nulled if it has one.
        val data: Array<T?> = if (size == 0) {
            if (request.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                (request as Array<T?>)[0] = null
            }
            request
        } else {
            val it = collection.iterator()
            if (!it.hasNext()) {
                if (request.isNotEmpty()) {
                    request[0] = null
                }
                return request
            }
            // Reuse request when it fits; otherwise allocate a new array of its component type.
            var array: Array<T?> = if (size <= request.size) {
                request
            } else {
                @Suppress("UNCHECKED_CAST")
                (java.lang.reflect.Array.newInstance(
                    request.javaClass.componentType,
                    size
                ) as Array<T?>)
            }
            var idx = 0
            while (true) {
                array[idx++] = it.next()
                if (idx >= array.size) {
                    if (!it.hasNext()) break
                    // The collection yielded more than its reported size: grow by half.
                    val newSize = (idx * 3 + 1) ushr 1
                    @Suppress("UNCHECKED_CAST")
                    val newArr = Arrays.copyOf(
                        array as Array<Any?>,
                        if (newSize > idx) newSize else run {
                            if (idx >= 0x7FFFFFFD) throw OutOfMemoryError()
                            0x7FFFFFFD
                        }
                    ) as Array<T?>
                    array = newArr
                } else if (!it.hasNext()) {
                    // Only reached when idx < array.size, so request[idx] is in bounds.
                    if (array === request) {
                        // Mark the end of the elements in the caller's larger array.
                        request[idx] = null
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        array = Arrays.copyOf(
                            array as Array<Any?>,
                            idx
                        ) as Array<T?>
                    }
                    return array
                }
            }
            // Filled exactly; this may be request itself.
            array
        }
        return data
    }
}
