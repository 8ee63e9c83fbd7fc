package unnamed

import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response

/**
 * Observes, modifies, and potentially short-circuits requests going out and the corresponding
 * responses coming back in.
 */
interface Interceptor {
    /**
     * May return null instead of a response; the chain's values are nullable too.
     */
    fun intercept(chain: Chain): Response?

    interface Chain {
        fun request(): Request?

        fun proceed(request: Request?): Response?

        fun connection(): Connection?
    }
}
