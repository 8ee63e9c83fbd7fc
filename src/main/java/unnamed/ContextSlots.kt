package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Preallocated storage for [size] values and their context elements.
 */
class ContextSlots(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    /**
     * state and elements are parallel arrays of length size, all null at first.
     */
    @JvmField
    val state: Array<Any?> = arrayOfNulls(size)

    @JvmField
    val elements: Array<ContextElement<Any?>?> = arrayOfNulls(size)

    @JvmField
    var index: Int = 0
}
