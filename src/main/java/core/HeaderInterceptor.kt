package core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks every API request for a JSON reply.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
