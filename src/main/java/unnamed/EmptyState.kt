package unnamed

/** The state of a job with no completion handlers, active or not. */
class EmptyState(@JvmField val isActive: Boolean)
