package unnamed

/**
 * A sequence that skips the first [count] values of the underlying [source].
 */
class DropSequence<T>(
    val source: Sequence<T>,
    val count: Int
) : Sequence<T>, Droppable<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Chained drops fold into one wrapper over source, e.g. drop(2).drop(3) skips 5. If count + n
     * overflows to negative, this is wrapped instead.
     */
    override fun drop(n: Int): Sequence<T> =
        (count + n).let { if (it < 0) DropSequence(this, n) else DropSequence(source, it) }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        var left = count
            private set

        /** Skips the elements that are still to be dropped. */
        private fun drop() {
            // Skipping is lazy and runs on the first hasNext or next. A source shorter than count
            // simply yields nothing.
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }
        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }
    }
}
