package unnamed

/** A function returning [R]; [Returnable] is the base of those that declare their invoke. */
interface Invocable<out R> {
    interface Returnable<out R> : Invocable<R>
}
