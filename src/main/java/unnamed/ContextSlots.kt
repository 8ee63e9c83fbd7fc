package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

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
    val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size)

    @JvmField
    var index: Int = 0

    companion object {
        /** Switches every thread context element of [context] in; the slots hold the old values. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateThreadContext(context: CoroutineContext): ContextSlots {
            val slots = ContextSlots(context, context.fold(0) { n, e -> if (e is ThreadContextElement<*>) n + 1 else n })
            context.fold(slots) { s, e ->
                if (e is ThreadContextElement<*>) {
                    s.elements[s.index] = e as ThreadContextElement<Any?>
                    s.state[s.index++] = e.updateThreadContext(context)
                }
                s
            }
            return slots
        }

        /** Restores the values [slots] saved, the last switched element first. */
        @JvmStatic
        fun restoreThreadContext(context: CoroutineContext, slots: ContextSlots) {
            for (i in slots.index - 1 downTo 0) slots.elements[i]!!.restoreThreadContext(context, slots.state[i])
        }
    }
}
