package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * A cancellable unit of work that is stored in a [CoroutineContext] under [Key].
 */
public interface Job : CoroutineContext.Element {

    /**
     * Key for lookups: context[Job] gives the job or null.
     */
    public companion object Key : CoroutineContext.Key<Job>

    public val isActive: Boolean

    public fun cancel(cause: CancellationException? = null)

    /**
     * Registers a [handler] that is invoked on completion of this job.
     */
    public fun invokeOnCompletionOptions(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: (Throwable?) -> Unit
    ): Disposable

    /**
     * ensureJobActive throws this exception when the job is no longer active.
     */
    public fun getCancellationException(): CancellationException

    public fun invokeOnCompletion(
        handler: (Throwable?) -> Unit
    ): Disposable


    public fun start(): Boolean

    public fun attachChild(child: ChildJob): ChildHandle

    public suspend fun join()
}
