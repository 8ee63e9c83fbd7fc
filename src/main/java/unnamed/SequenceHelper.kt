package unnamed

/**
 * Open, so callers can subclass it. The sequence helpers are the top-level functions of
 * kotlin.sequences, reachable from anywhere.
 */
open class SequenceHelper {
}
