package unnamed

/** Creates a new [T] on each call. */
interface Supplier<T> {
    fun create(): T
}
