package unnamed

/** An event that a [Callback] is told about. */
interface CallEvent
