package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * What createRetrofit reads of the platform (Retrofit's own Platform is not public): on an
 * Android runtime call results are handed to the main thread; on a plain JVM (Robolectric
 * included) there is no callback executor and they stay on OkHttp's threads.
 */
class PlatformInfo private constructor(private val android: Boolean) {

    fun callbackExecutor(): Executor? {
        if (!android) return null
        val handler = Handler(Looper.getMainLooper())
        return Executor { handler.post(it) }
    }

    companion object {
        @JvmStatic
        val current = PlatformInfo("Dalvik" == System.getProperty("java.vm.name"))
    }
}
