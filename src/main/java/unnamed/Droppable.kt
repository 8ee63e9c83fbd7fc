package unnamed

/** A sequence that folds a further drop into itself. */
interface Droppable<T> {
    fun drop(n: Int): Sequence<T>
}
