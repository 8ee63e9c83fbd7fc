package unnamed

/** The completion handlers of an [Outcome]. */
class HandlerList
