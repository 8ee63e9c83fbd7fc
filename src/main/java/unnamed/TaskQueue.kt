package unnamed

/** The name of a queue of tasks, as logFine prints it. */
class TaskQueue(@JvmField val name: String)
