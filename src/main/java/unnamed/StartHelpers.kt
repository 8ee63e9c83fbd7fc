package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object StartHelpers {
    /**
     * Runs [block] at once in the caller's thread with [coroutine] as its completion. Returns the
     * result when the block and the coroutine's children are done, else COROUTINE_SUSPENDED.
     */
    @JvmStatic
    fun <T, R> startUndispatched(coroutine: SameContextCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        try {
            val value = block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            @Suppress("UNCHECKED_CAST")
            if (value !== COROUTINE_SUSPENDED) coroutine.resumeWith(Result.success(value as T))
        } catch (e: Throwable) {
            coroutine.resumeWith(Result.failure(e))
        }
        return coroutine.awaitResult()
    }
}
