/*
 * Declares the per-call event listener and a shared default handler instance.
 */
package unnamed

import okhttp3.Call

interface Callback {
    fun onEvent(call: Call, event: CallEvent)

    companion object {
        /** Default instance. */
        @JvmField
        val DEFAULT_HANDLER: DefaultCallback = DefaultCallback()
    }
}
