package unnamed

/** A job that is attached to a parent [Job] through [Job.attachChild]. */
interface ChildJob : Job
