@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * The coroutine of a withContextSuspend block. Its result (after its children complete) goes to
 * the caller: returned by [awaitResult] when it is already there, else resumed into [uCont].
 */
open class SameContextCoroutine<T>(
    context: CoroutineContext,
    @JvmField val uCont: Continuation<T>
) : AbstractCoroutine<T>(context, true, true) {
    /** 0 undecided, 1 the caller suspended, 2 the result came first. */
    private val decision = AtomicInteger(0)
    private var result: Result<T>? = null

    /** A failure goes to the caller as its result, instead of cancelling the parent job. */
    override val isScopedCoroutine: Boolean
        get() = true

    override fun onCompleted(value: T) = complete(Result.success(value))

    override fun onCancelled(cause: Throwable, handled: Boolean) = complete(Result.failure(cause))

    private fun complete(value: Result<T>) {
        result = value
        if (!decision.compareAndSet(0, 2)) uCont.intercepted().resumeWith(value)
    }

    /** The result (thrown when failed) if complete, else COROUTINE_SUSPENDED. */
    fun awaitResult(): Any? =
        if (decision.compareAndSet(0, 1)) COROUTINE_SUSPENDED else result!!.getOrThrow()
}

/** Same dispatcher, other context elements: runs undispatched, completes like its base. */
typealias SameDispatcherCoroutine<T> = SameContextCoroutine<T>

/** Another dispatcher: the block is dispatched and the caller waits in [SameContextCoroutine.awaitResult]. */
typealias DispatchingCoroutine<T> = SameContextCoroutine<T>
