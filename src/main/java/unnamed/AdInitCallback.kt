package unnamed

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdSdk
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the startup coroutine once the ad SDK has finished its init, whether it succeeded or
 * not: a failed init leaves TTAdSdk.isInitSuccess() false, so no ad is asked for later.
 */
class AdInitCallback(
    private val context: Context,
    private val continuation: Continuation<Unit>
) : TTAdSdk.InitCallback {

    override fun success() {
        continuation.resume(Unit)
    }

    override fun fail(code: Int, message: String?) {
        Log.e("AdInitCallback", "ad sdk init failed in ${context.packageName}: $code $message")
        continuation.resume(Unit)
    }
}
