package unnamed

import okhttp3.Call as CallInfo

/** The shared default [Callback]: it ignores every event. */
class DefaultCallback : Callback {
    override fun onEvent(call: CallInfo, event: CallEvent) {}
}
