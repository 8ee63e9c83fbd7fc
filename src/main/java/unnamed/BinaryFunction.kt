package unnamed

/**
 * A function with 2 arguments and a defined return value.
 */
fun interface BinaryFunction<P1, P2, R> : Invocable.Returnable<R> {

    /**
     * Invokes this [BinaryFunction] with the given parameters.
     */
    operator fun invoke(p1: P1, p2: P2): R
}
