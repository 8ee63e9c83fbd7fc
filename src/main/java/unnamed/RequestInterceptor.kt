package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the logged-in user's token with every call to the vendor API, so the server knows whose
 * features, orders or account a call is about. Without a saved login the request goes as it is.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = UserSession.getLoginData()?.token
        val request = chain.request()
        if (token.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
