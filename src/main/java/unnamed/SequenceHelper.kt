package unnamed

import kotlin.sequences.SequencesKt__SequencesKt

/**
 * Open, so callers can subclass it and reach the inherited sequence helpers.
 */
open class SequenceHelper : SequencesKt__SequencesKt() {
}
