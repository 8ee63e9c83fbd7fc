package unnamed

import okhttp3.Call

/** The shared default [Callback]: it ignores every event. */
class DefaultCallback : Callback {
    override fun onEvent(call: Call, event: CallEvent) {}
}
