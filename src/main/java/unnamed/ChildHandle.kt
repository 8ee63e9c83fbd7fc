package unnamed

/** The link of a [ChildJob] to its parent; disposing it detaches the child. */
interface ChildHandle : Disposable
