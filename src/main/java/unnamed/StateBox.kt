package unnamed

/** Wraps a state that must not be taken for a job state itself. */
class StateBox(@JvmField val state: Any?)
